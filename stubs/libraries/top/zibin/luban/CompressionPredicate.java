// Stand-in for the picture compressor top.zibin.luban (not served by the registry).
package top.zibin.luban;

/** Says whether a picture is to be compressed. */
public interface CompressionPredicate {
    boolean apply(String path);
}
