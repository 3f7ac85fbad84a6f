package core;

/** The location of a change; filters pass it on unread. */
public final class Path {
}
