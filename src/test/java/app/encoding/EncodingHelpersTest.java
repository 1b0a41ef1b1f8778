package app.encoding;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.Type;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EncodingHelpersTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loggerLevelAndTagRules() {
        String tag = "abcdefghijklmnopqrstuvwxyz";
        // At the default SDK level the tag is kept whole. At level 25 it is cut to 23 characters.
        assertEquals(tag, Logger.truncateTag(tag));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            assertEquals(23, Logger.truncateTag(tag).length());
        } finally {
            // The SDK level is static and shared, so it is put back even when the assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // The default minLevel of 3 lets level 3 through. At 6, debug is hidden but level 6 still
        // passes.
        assertTrue(Logger.isLoggable("t", 3));
        Logger.minLevel = 6;
        try {
            assertFalse(Logger.isDebugLoggable("t"));
            assertTrue(Logger.isLoggable("t", 6));
        } finally {
            // minLevel is static, so it is reset for later tests.
            Logger.minLevel = 3;
        }
    }

    @Test
    public void signingCertSha1OfTheOnlySignature() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "signed.app";
        info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        shadowOf(context.getPackageManager()).installPackage(info);
        // With exactly one signature the result is the SHA-1 of its bytes. With two signatures it
        // is null.
        assertArrayEquals(MessageDigest.getInstance("SHA1").digest(new byte[] {1, 2, 3}),
                PackageSignatures.getSigningCertSha1(context, "signed.app"));
        info.signatures = new Signature[] {new Signature(new byte[] {1}), new Signature(new byte[] {2})};
        shadowOf(context.getPackageManager()).installPackage(info);
        assertNull(PackageSignatures.getSigningCertSha1(context, "signed.app"));
    }

    @Test
    public void renderContextReusedOnlyWhenEverythingMatches() {
        // New allocations are needed until there is both an input allocation of matching size and
        // format and a buffer of the matching length.
        ImageRenderContext render = new ImageRenderContext(context);
        Image image = new Image() {
            public int getFormat() { return ImageFormat.YUV_420_888; }
            public int getWidth() { return 4; }
            public int getHeight() { return 2; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Plane[] getPlanes() { return null; }
            public void close() { }
        };
        app.render.ImageBufferKey key = new app.render.ImageBufferKey(ImageFormat.YUV_420_888, ByteBuffer.allocate(12));
        assertTrue(render.needsNewAllocations(image, key));
        RenderScript rs = (RenderScript) render.renderScript;
        render.inputAllocation = Allocation.createTyped(rs,
                new Type.Builder(rs, Element.U8(rs)).setX(4).setY(2).setYuvFormat(ImageFormat.YUV_420_888).create());
        assertTrue(render.needsNewAllocations(image, key));
        // YUV_420_888 at 4x2 needs 4 * 2 * 3 / 2 = 12 bytes.
        render.buffer = new byte[12];
        assertFalse(render.needsNewAllocations(image, key));
    }

    @Test(expected = ClassCastException.class)
    public void configOwnerMustBeAnOwner() {
        ConfigBuilder builder = new ConfigBuilder();
        builder.owner = "not an owner";
        new Config(builder);
    }
}
