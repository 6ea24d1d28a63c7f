/*
 * Glide resource that holds a File as it is; recycle does nothing and getSize reports a fixed size
 * of 1.
 */
package file;

import com.bumptech.glide.util.Preconditions;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

public final class FileResource implements Resource {
    public final File file;
    public FileResource(File file) {
        // Throws NullPointerException with this message on null, so get never returns null.
        Preconditions.checkNotNull(file, "Argument must not be null");
        this.file = file;
    }
    @Override
    public final void recycle() {
    }

    @Override
    public final Class<File> getResourceClass() {
        // Uses the file's runtime class, which may be a subclass of File.
        return (Class<File>) file.getClass();
    }
    @Override
    public final Object get() {
        return file;
    }
    @Override
    public final int getSize() {
        return 1;
    }
}
