// Stand-in for the Luban image compression library (top.zibin.luban), written from this app's calls.
package top.zibin.luban;

/** Says whether the image at path should be compressed; those it refuses are handed back as they are. */
public interface CompressionPredicate {

    boolean apply(String path);
}
