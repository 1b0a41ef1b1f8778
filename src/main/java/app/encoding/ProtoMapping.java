package app.encoding;

/** The protobuf tag and encoding of a field, kept under ConfigAnnotation in its properties. */
public final class ProtoMapping {
    /**
     * The field number written with the value on the protobuf wire.
     */
    public final int tag;
    public final Encoding encoding;

    public ProtoMapping(int tag, Encoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }
}
