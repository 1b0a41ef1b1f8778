package app.encoding;

import app.result.ResultHolder;

/** ResultHolder's statics under the name the resume code calls them by. */
public final class Results extends ResultHolder {
}
