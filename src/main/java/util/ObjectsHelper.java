package util;

import common.ObjectChecks;

/** ObjectChecks under the name this package's callers use. */
public final class ObjectsHelper extends ObjectChecks {
}
