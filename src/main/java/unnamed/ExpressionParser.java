/*
 * Turns an expression string into an Expression tree. parse splits the text into typed tokens and
 * hands them as a deque to parseExpression, which reads alternating operands and binary operators
 * and then folds them by precedence. parseOperand handles identifiers, numbers, parenthesised
 * groups and prefix operators, and recurses through parseCall and parseArguments for call syntax.
 * drainUntil cuts each bracketed or comma-separated slice out of the shared deque, so every nested
 * parse consumes only its own tokens. Every node is built by build, which checks argument count
 * and types.
 */
package unnamed;

import static unnamed.Literals.literals;
import static unnamed.SharedStrings.sharedStrings;
import static unnamed.ErrorStrings.strings;
import static unnamed.Strings4.strings4;
import static unnamed.Strings8.strings8;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class ExpressionParser {
	/**
	 * Folds every operator of one precedence left to right. Operator i sits between exprs i and
	 * i+1, and i-- re-checks the same slot after a merge, which makes equal precedence
	 * left-associative: a-b-c becomes (a-b)-c.
	 */
	private static void reducePrecedence(List<Expression> exprs, List<OffsetHolder> ops, int precedence) throws ConfigException2 {
		for (int i = 0; i < ops.size(); i++) {
			OffsetHolder op = ops.get(i);
			if (op.offset == precedence) {
				ops.remove(i);
				Expression left = exprs.remove(i);
				Expression right = exprs.remove(i);
				exprs.add(i, build(op, new Expression[] { left, right }));
				i--;
			}
		}
	}

	/**
	 * Each argument is the slice up to the next top-level comma. The last slice has no comma, so
	 * drainUntil returns the rest, and the loop ends once a slice comes back empty and
	 * parseExpression returns null.
	 */
	private Expression[] parseArguments(Deque<NV> tokens) throws ConfigException2 {
		ArrayList<Expression> arguments = new ArrayList<Expression>();

		Expression expr;
		while ((expr = parseExpression(drainUntil(tokens, TokenType.COMMA, false))) != null) {
			arguments.add(expr);
		}

		return arguments.toArray(new Expression[arguments.size()]);
	}

	private static void requireNonNull(Object obj, String err) throws ConfigException2 {
		if (obj == null)
			throw new ConfigException2(err);
	}

	private Expression buildExpression(List<Expression> exprs, List<NV> opTokens) throws ConfigException2 {
		List<OffsetHolder> ops = new LinkedList<OffsetHolder>();
		for (NV token : opTokens) {
			OffsetHolder offset;
			// Binary operator tokens must name a known OffsetHolder; its offset field is used as
			// the precedence.
			requireNonNull(offset = OffsetHolder.lookup(token.v), strings[804] + token);
			ops.add(offset);
		}

		return reduceByPrecedence(exprs, ops);
	}

	private static OffsetHolder lookupOffset(NV token, Deque<NV> tokens) throws ConfigException2 {
		NV next;
		// An identifier followed by an open parenthesis is a call, so its name must be known.
		if ((next = tokens.peek()) != null && next.type == TokenType.OPEN_PAREN) {
			OffsetHolder holder;
			requireNonNull(holder = OffsetHolder.lookup(token.v), strings[811] + token);
			return holder;
		}

		OffsetHolder holder;
		// An unknown name without parentheses returns null, so parseOperand treats it as a
		// variable and resolves it.
		if ((holder = OffsetHolder.lookup(token.v)) == null)
			return null;

		// A known name that needs arguments cannot be used without parentheses.
		if (holder.arity(new Expression[0]) > 0)
			throw new ConfigException2(strings[812] + holder);

		return holder;
	}

	private Expression parseArgumentList(Deque<NV> tokens) throws ConfigException2 {
		// Reads a parenthesised subexpression and requires its closing parenthesis, which
		// drainUntil consumes.
		return parseExpression(drainUntil(tokens, TokenType.CLOSE_PAREN, true));
	}

	private Expression reduceByPrecedence(List<Expression> exprs, List<OffsetHolder> ops) throws ConfigException2 {
		// n operands need exactly n-1 operators between them.
		if (exprs.size() != ops.size() + 1)
			throw new ConfigException2(strings[805] + exprs.size() + strings[806] + ops.size());

		if (exprs.size() == 1)
			return exprs.get(0);

		int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
		for (OffsetHolder op : ops) {
			min = Math.min(op.offset, min);
			max = Math.max(op.offset, max);
		}

		// Precedences must lie within 10 of each other.
		if (max < min || max - min > 10)
			throw new ConfigException2(strings[808] + min + strings8[319] + max);

		// Highest precedence folds first. For a+b*c, with * higher, [a,b,c] becomes [a,b*c] and
		// then [a+(b*c)].
		for (int precedence = max; precedence >= min; precedence--) {
			reducePrecedence(exprs, ops, precedence);
		}

		if (exprs.size() != 1 || ops.size() != 0) {
			throw new ConfigException2(strings[807] + exprs.size() + strings[806] + ops.size());
		}

		return exprs.get(0);
	}

	private Expression parseExpression(Deque<NV> tokens) throws ConfigException2 {
		if (tokens.isEmpty())
			return null;

		List<Expression> expressions = new LinkedList<Expression>();
		List<NV> operators = new LinkedList<NV>();

		Expression expr;
		// Reads the whole deque as operand (operator operand)*; a leftover token that is not an
		// operator is an error.
		requireNonNull(expr = parseOperand(tokens), strings[803]);
		expressions.add(expr);

		NV op;
		while ((op = tokens.poll()) != null) {
			if (op.type != TokenType.OPERATOR)
				throw new ConfigException2(strings[804] + op);

			requireNonNull(expr = parseOperand(tokens), strings[803]);
			operators.add(op);
			expressions.add(expr);
		}

		return buildExpression(expressions, operators);
	}

	private static Expression build(OffsetHolder offset, Expression[] arguments) throws ConfigException2 {
		// Expected types are computed from the actual arguments, so a holder can vary its
		// signature by input.
		ValueKind[] expectedArgs = offset.argumentTypes(arguments);
		if (arguments.length != expectedArgs.length)
			throw new ConfigException2(strings[813] + offset.name + strings[814] + arguments.length + sharedStrings[495] + expectedArgs.length);

		for (int i = 0; i < arguments.length; i++) {
			Expression arg = arguments[i];
			ValueKind type, expected = expectedArgs[i];
			if ((type = arg.getType()) != expected) {
				throw new ConfigException2(strings[815] + offset.name + strings[816] + i + strings[817] + type + sharedStrings[495] + expected);
			}
		}

		// Only FUNCTION and RULE kinds can become nodes.
		if (offset.kind == ValueKind.FUNCTION) {
			return new ExpressionFunction(offset, arguments);
		} else if (offset.kind == ValueKind.RULE) {
			return new RuleEvaluator(offset, arguments);
		} else {
			throw new ConfigException2(strings4[810] + offset.kind + strings[818] + offset.name);
		}
	}

	public final Expression parse(String source) throws ConfigException2 {
		try {
			PushbackReader pushback = new PushbackReader(new StringReader(source));
			List<NV> tokens = new ArrayList<NV>();
			int c;
			while ((c = pushback.read()) >= 0) {
				// Whitespace only separates tokens; the first other character picks the token
				// type, and readTokenChars reads the rest of that token from the pushback reader.
				if (Character.isWhitespace((char) c))
					continue;

				TokenType type = TokenType.fromChar((char) c);
				if (type == null) {
					throw new ConfigException2(literals[904] + (char) c + literals[905] + source);
				}

				tokens.add(ResourceSource.readTokenChars((char) c, type, pushback));
			}

			NV[] array = tokens.toArray(new NV[tokens.size()]);
			if (array == null)
				return null;

			return parseExpression(new ArrayDeque<NV>(Arrays.asList(array)));
		} catch (IOException e) {
			throw new ConfigException2(e.getMessage(), e);
		}
	}

	private static Expression parseNumber(NV token) throws ConfigException2 {
		float floatValue;
		// NaN marks a failed parse.
		if (Float.isNaN(floatValue = Config2.parseFloatOr(token.v, Float.NaN)))
			throw new ConfigException2(strings[810] + token);
		return new FloatValue(floatValue);
	}

	/**
	 * Resolves plain identifiers to expressions; when null, every name that is not a known
	 * OffsetHolder fails.
	 */
	private NameLookup resolver;

	public ExpressionParser(NameLookup resolver) {
		this.resolver = resolver;
	}

	private Expression parseOperand(Deque<NV> tokens) throws ConfigException2 {
		while (true) {
			NV token;
			requireNonNull(token = tokens.poll(), strings[803]);

			switch (token.type) {
			case IDENTIFIER:
				OffsetHolder offset;
				if ((offset = lookupOffset(token, tokens)) != null) {
					return parseCall(offset, tokens);
				} else {
					return resolveIdentifier(token);
				}
			case NUMBER:
				return parseNumber(token);
			case OPEN_PAREN:
				return parseArgumentList(tokens);
			case OPERATOR:
				OffsetHolder holder;
				requireNonNull(holder = OffsetHolder.lookup(token.v), strings[804] + token);
				// A SKIP operator is dropped, and the loop reads the next token as the operand.
				if (holder == OffsetHolder.SKIP) {
					continue;
				}

				// PREFIX_A builds an OP_A node, while PREFIX_B builds a node of its own holder;
				// each takes one operand parsed recursively.
				if (holder == OffsetHolder.PREFIX_A) {
					Expression operand = parseOperand(tokens);
					return build(OffsetHolder.OP_A, new Expression[] { operand });
				} else if (holder == OffsetHolder.PREFIX_B) {
					Expression operand = parseOperand(tokens);
					return build(OffsetHolder.PREFIX_B, new Expression[] { operand });
				}

				// fall-through
			default:
				throw new ConfigException2(strings[809] + token);
			}
		}
	}

	private Expression parseCall(OffsetHolder offset, Deque<NV> tokens) throws ConfigException2 {
		NV next;
		// A zero-arity name with no following parenthesis is called with no arguments.
		if (offset.arity(new Expression[0]) == 0 && ((next = tokens.peek()) == null || next.type != TokenType.OPEN_PAREN)) {
			return build(offset, new Expression[0]);
		}

		// Drops the open parenthesis; lookupOffset has already rejected a name that needs
		// arguments but has none.
		tokens.poll();

		Expression[] arguments = parseArguments(drainUntil(tokens, TokenType.CLOSE_PAREN, true));
		return build(offset, arguments);
	}

	private Expression resolveIdentifier(NV token) throws ConfigException2 {
		if (resolver == null) {
			throw new ConfigException2(strings[819] + token);
		}

		Expression expr;
		if ((expr = resolver.lookup(token.v)) == null) {
			throw new ConfigException2(strings[819] + token);
		}
		return expr;
	}

	// Removes and returns the tokens before the first token of the given type outside nested parentheses
	private static Deque<NV> drainUntil(Deque<NV> tokens, TokenType type, boolean errOnEmpty) throws ConfigException2 {
		Deque<NV> drained = new ArrayDeque<NV>();

		// Parentheses nested inside the slice raise depth, so a comma or close parenthesis inside
		// them does not end it.
		int depth = 0;
		for (Iterator<NV> iterator = tokens.iterator(); iterator.hasNext();) {
			NV token = iterator.next();
			// Each token is removed, the terminator included, so the caller's deque continues just
			// after it.
			iterator.remove();

			if (depth == 0 && token.type == type) {
				return drained;
			}

			drained.add(token);

			if (token.type == TokenType.OPEN_PAREN)
				depth += 1;
			if (token.type == TokenType.CLOSE_PAREN)
				depth -= 1;
		}

		// Running out of tokens means the terminator was missing, which is an error when required.
		if (errOnEmpty)
			throw new ConfigException2(strings[820] + type);
		return drained;
	}
}
