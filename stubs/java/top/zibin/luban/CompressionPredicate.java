// Stand-in for Luban (top.zibin.luban) CompressionPredicate: decides which inputs are compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    /** True to compress the file at path; false hands it back unchanged. */
    boolean apply(String path);
}
