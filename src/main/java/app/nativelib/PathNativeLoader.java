/*
 * Loads the native library named below once, when this class is first initialized.
 */
package app.nativelib;

public abstract class PathNativeLoader
{
	private static final Token holder = new Token();

	static
	{
		// 類別初始化時載入原生函式庫
		System.loadLibrary("androidx.graphics.path");
	}
	
	private static final class Token
	{

	}
	
}
