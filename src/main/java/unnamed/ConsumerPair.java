/*
 * Holds two optional callbacks, one taking a String and one taking a PacketEncoder. Both start
 * null because the public constructor passes nulls, so callers assign the public fields
 * afterwards. isEmpty is true only when neither callback is set.
 */
package unnamed;

import java.util.function.Consumer;

public final class ConsumerPair {

	public Consumer<String> stringConsumer;

	private RenderBuffers renderBuffers;

	public Consumer<PacketEncoder> jsonElementConsumer;

	private Container container;

	private ModelConfig modelConfig;

	public ConsumerPair() {
		this(null, null);
	}

	private ConsumerPair(Consumer<PacketEncoder> jsonElementConsumer, Consumer<String> stringConsumer) {
		this.jsonElementConsumer = jsonElementConsumer;
		this.stringConsumer = stringConsumer;
	}

	public final boolean isEmpty() {
		if (this.jsonElementConsumer == null && this.stringConsumer == null) {
			return true;
		} else {
			return false;
		}
	}
}
