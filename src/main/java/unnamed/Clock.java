package unnamed;

/** A time source; held by SmoothDamper and TaskRunner, which never read it. */
public final class Clock {
}
