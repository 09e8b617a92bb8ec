/*
 * Adapts a File source for loading: a ignores width, height and options and wraps the source in a
 * FileDataFetcher, while b accepts every file.
 */
package app.file;

import app.resource.h_2;
import app.resource.j_2;

import java.io.File;

import l6.x_2;

public class FileLoader implements j_2<File,File> {

    @Override
    public x_2<File> a(File source, int width, int height, h_2 options) {
        return new FileDataFetcher(source);
    }
    @Override
    public boolean b(File source, h_2 options) {
        return true;
    }
}
