package com.dorbeza.nongbabi.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Implements Matisse's ImageEngine interface with Glide requests.
 */
public class Glide4Engine implements ImageEngine {

    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.b(context)
                .a(uri)
                .a(new RequestOptions()
                        .a(resizeX, resizeY)
                        .a(Priority.HIGH)
                        .g())
                .a(imageView);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // This is the same chain as the method above, plus one extra .g() call before the uri.
        Glide.b(context)
                .g()
                .a(uri)
                .a(new RequestOptions()
                        .a(resizeX, resizeY)
                        .a(Priority.HIGH)
                        .g())
                .a(imageView);
    }

    @Override
    public void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // The single resize value is passed as both dimensions.
        Glide.b(context)
                .f()
                .a(uri)
                .a(new RequestOptions()
                        .a(resize,resize)
                        .a(placeholder)
                        .e())
                .a(imageView);
    }

    @Override
    public void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // This request chain is identical to the method above, so a change to one must be copied
        // to the other.
        Glide.b(context)
                .f()
                .a(uri)
                .a(new RequestOptions()
                        .a(resize,resize)
                        .a(placeholder)
                        .e())
                .a(imageView);
    }


}
