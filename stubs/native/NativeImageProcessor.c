/*
 * Stand-in for the photo filter library's native part, libNativeImageProcessor.so.
 * Both edit screens run System.loadLibrary("NativeImageProcessor") in a static block; the
 * filters used by the app (stubs/d/l/a/d) work in Java, so this library holds nothing. The build
 * compiles it with gcc into a shared library on the tests' java.library.path.
 */
