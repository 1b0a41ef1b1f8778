/*
 * Copies six fields of an ImageRenderContext into immutable Long fields when it is constructed.
 */
package app.encoding;

public final class ImageTimestamps {
    public final Long first;
    public final Long second;
    public final Long third;
    public final Long fourth;
    public final Long fifth;
    public final Long sixth;

    public ImageTimestamps(ImageRenderContext context) {
        // Each cast works only if the field holds a Long or null; any other value raises
        // ClassCastException.
        first = (Long) context.renderScript;
        second = (Long) context.yuvToRgbScript;
        third = (Long) context.lastKey;
        fourth = (Long) context.buffer;
        fifth = (Long) context.inputAllocation;
        sixth = (Long) context.outputAllocation;
    }
}
