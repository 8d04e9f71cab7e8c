// Stand-in for RongCloud IMLib (io.rong.imlib.model.MessageContent): base of message bodies.
package io.rong.imlib.model;

public abstract class MessageContent {
}
