/*
 * Holds a text buffer, three flags and two collaborator references, with no methods.
 */
package unnamed;

public final class StreamState extends StreamBase {
  private StringBuffer buffer;
  private boolean flagA, flagB, finished;
  private StreamOwner aggressive;
  private StreamHandler handler;
}
