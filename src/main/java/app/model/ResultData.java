package app.model;

/** The result that a success continuation hands on. */
public final class ResultData {
}
