/*
 * Glide decoder that treats every model as a File and wraps it in a FileResource without reading
 * it; handles always answers true, width and height are ignored, and the casts throw
 * ClassCastException for a model that is not a File.
 */
package file;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class FileDecoder implements ResourceDecoder {
    @Override
    public final boolean handles(Object model, Options options) throws IOException {
        File file = (File) model;
       return true;
    }
    @Override
    public final Resource decode(Object model, int width, int height, Options options) throws IOException {
        File file = (File) model;
        return new FileResource((File) model);
    }
}
