/*
 * Builds an array of value kinds from a fixed head, a body repeated as often as the argument list
 * allows, and a fixed tail. The with methods return new pipelines that keep the other parts and
 * the limit. Any null part becomes one shared empty array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ArrayPipeline implements ArrayTransformer {

	public ValueKind[] head;
	public ValueKind[] tail;
	public ValueKind[] expansion;

	public ArrayPipeline() {
		this((ValueKind[])null, (ValueKind[])null, (ValueKind[])null);
	}

	public ArrayPipeline(ValueKind[] head, ValueKind[] body, ValueKind[] tail) {
		this(head, body, tail, Integer.MAX_VALUE);
	}

	/**
	 * The limit caps head plus repeated body plus tail. The shorter constructors pass
	 * Integer.MAX_VALUE, so only the argument count bounds the result.
	 */
	public ArrayPipeline(ValueKind[] head, ValueKind[] body, ValueKind[] tail, int limit) {
		this.head = nonNull(head);
		this.expansion = nonNull(body);
		this.tail = nonNull(tail);
		this.limit = limit;
	}

	public final ArrayPipeline withTail(final ValueKind ... tail) { return new ArrayPipeline(this.head, expansion, tail, this.limit); }
	public final ArrayPipeline withHead(final ValueKind ... head) { return new ArrayPipeline(head, expansion, this.tail, this.limit); }
	public final ArrayPipeline withBody(final ValueKind ... body) { return new ArrayPipeline(this.head, body, this.tail, this.limit); }

	private int limit = Integer.MAX_VALUE;

	@Override
	public final ValueKind[] transform(Expression[] arguments) {
		final int outerCount = this.head.length + this.tail.length;
		final int innerParts = expansion.length;
		final int innerCount = arguments.length - outerCount;

		// count how many copies of the expansion fit between head and tail without passing the limit
		int repeats = 0;
		// The innerParts > 0 test stops an empty body from looping forever. Example: head 1, tail
		// 1, body 2 and seven arguments give innerCount 5 and two repeats, so the result has six
		// kinds. With fewer arguments than head plus tail, innerCount is negative and the result
		// is just head and tail.
		for (int i = 0; innerParts > 0 && i + innerParts <= innerCount && outerCount + i + innerParts <= this.limit; i += innerParts) {
			repeats++;
		}

		final ArrayList<ValueKind> list = new ArrayList<ValueKind>();
		list.addAll(Arrays.asList(head));
		for (int i = 0; i < repeats; i++) {
			list.addAll(Arrays.asList(expansion));
		}
		list.addAll(Arrays.asList(tail));

		return list.toArray(new ValueKind[list.size()]);
	}

	private static ValueKind[] emptyArray = new ValueKind[0];

	private static ValueKind[] nonNull(ValueKind[] array) {
		if (array == null) {
			return emptyArray;
		} else {
			return array;
		}
	}
}
