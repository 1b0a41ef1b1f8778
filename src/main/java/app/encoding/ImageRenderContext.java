/*
 * Keeps the RenderScript state for converting YUV camera images to RGB, and decides whether the
 * cached input allocation can be reused for the next image. The constructor builds the script
 * objects. needsNewAllocations compares the cached allocation and byte buffer against an incoming
 * Image and its buffer key.
 */
package app.encoding;

import android.content.Context;
import android.media.Image;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;

import java.io.Serializable;
import java.nio.ByteBuffer;

public final class ImageRenderContext {
    public Comparable lastKey;
    public Serializable buffer;
    public Object renderScript;
    public Object yuvToRgbScript;
    public Object inputAllocation;
    public Object outputAllocation;

    public ImageRenderContext(Context context) {
        // Creates the RenderScript context and a YUV-to-RGB intrinsic whose output has four
        // unsigned bytes per pixel (Element.U8_4).
        RenderScript script = RenderScript.create(context);
        this.renderScript = script;
        this.yuvToRgbScript =
                ScriptIntrinsicYuvToRGB.create(script, Element.U8_4(script));
        // inputAllocation is still null at this point, so the first needsNewAllocations call
        // always returns true.
        this.buffer = new byte[0];
    }

    // Returns false only when the existing allocation matches the image size and format
    // and the buffer length equals the key's capacity, so the allocations can be reused.
    public final boolean needsNewAllocations(Image image, app.render.ImageBufferKey key) {
        // Example: a cached 640 by 480 allocation whose YUV format equals key.format, a 640 by 480
        // image, and a buffer whose length equals key.buffer's capacity gives false. A 1280 by 720
        // image gives true. buffer and key.buffer are cast to byte[] and ByteBuffer, so other
        // types raise ClassCastException.
        Allocation input = (Allocation) inputAllocation;
        if (input != null) {
            if (input.getType().getX() == image.getWidth()) {
                if (input.getType().getY() == image.getHeight()) {
                    if (input.getType().getYuv() == key.format
                            && ((byte[]) buffer).length == ((ByteBuffer) key.buffer).capacity()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
