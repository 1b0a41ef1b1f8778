package app.render;

/** Key of an image render: the YUV format and the buffer that the image goes into. */
public final class ImageBufferKey {
    /**
     * There is no equals or hashCode, so two keys with equal fields are different keys.
     */
    public final int format;
    public final Object buffer;

    public ImageBufferKey(int format, Object buffer) {
        this.format = format;
        this.buffer = buffer;
    }
}
