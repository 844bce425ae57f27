/*
 * Word-wraps text from a Reader into a Writer, starting a new line whenever the line plus the next
 * word would measure more than a limit under a caller-supplied length function. wordWrap keeps the
 * pending line and word in two CharBuilders, seen together through a ConcatCharSequence so one
 * length test covers both, and sends finished lines through a NewlineWriter. Small helpers strip
 * leading whitespace, test for blank text and cut overlong words; the static block fills wordChars
 * and the default length function, which counts chars.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import org.apache.commons.io.input.CharSequenceReader;

public final class TextWrapper {
   public static Set<Character> wordChars;
   private static Function<CharSequence, Number> defaultLengthFunction;

   /**
    * Reads one char at a time: '\n' flushes line and word, '\r' is dropped, and other chars either
    * extend the word or start a new one. startNewLine records that a wrap just happened, so
    * leading whitespace of what follows is stripped. Any failure, checked or not, propagates
    * unchanged through sneakyThrow.
    */
   public static void wordWrap(Reader inputReader, Writer outputWriter, String newline, Number maxLineLength,
          Function<? super CharSequence, ? extends Number> lengthFunction, Set<Character> wordNonBreakingChars,
          boolean keepLineSeparation, boolean wrapLongWords) throws IOException {
      try {
         CharSink output = new NewlineWriter(outputWriter, newline);
         CharBuilder line = new CharBuilder();
         CharBuilder word = new CharBuilder();
         ConcatCharSequence current = new ConcatCharSequence(line, word);
         double maxLength = maxLineLength.doubleValue();

         int c;
         boolean previousCharIsWordChar = false;
         boolean startNewLine = false;

         while((c = inputReader.read()) != -1) {
            char ch = (char)c;
            boolean isCharPartOfWord = Character.isLetter(ch) || wordNonBreakingChars.contains(Character.valueOf(ch));
            if(ch == 10) {
               line.appendBuilder(word);
               if(exceeds(lengthFunction, line, maxLength)) {
                  // drop trailing whitespace of an overlong line
                  CharBuilder lineBuilder = line;
                  int lastIndex = line.length();

                  // Walks back over trailing whitespace and then truncates by setting count, so
                  // 'abc  ' ends as 'abc'.
                  for(; lastIndex > 0 && Character.isWhitespace(lineBuilder.charAt(lastIndex - 1)); --lastIndex) {
                     ;
                  }

                  lineBuilder.count = lastIndex;
               }

               // An empty or whitespace-only paragraph writes nothing, so blank input lines are
               // dropped.
               if(!isBlank(line)) {
                  output.writerNL(line.chars, 0, line.length());
               }

               output.flush();
               word.count = 0;
               line.count = 0;
               startNewLine = false;
            } else if(ch != 13) {
               // A letter or non-breaking char extends the current word unless it directly follows
               // a break char; anything else, such as a space, ends the word and starts a new one.
               if(isCharPartOfWord && !previousCharIsWordChar) {
                  word.appendChar(ch);
                  if(startNewLine && line.length() == 0) {
                     stripLeading(word);
                  }

                  // Example with limit 10 and the default length: after 'hello' moves into the
                  // line, word ' world' brings the total to 11 at 'd', so 'hello' is emitted, the
                  // word becomes 'world' (5, fits) and startNewLine is set; 'world foo' is later
                  // written by the tail code.
                  if(exceeds(lengthFunction, current, maxLength)) {
                     if(line.length() > 0) {
                        emit(output, line);
                        stripLeading(word);
                        if(exceeds(lengthFunction, word, maxLength)) {
                           if(wrapLongWords) {
                              // A word too long for a line by itself is split only when
                              // wrapLongWords is true; otherwise it stays whole and is written
                              // later over the limit.
                              emitWord(output, word, keepLineSeparation);
                           } else {
                              startNewLine = true;
                           }
                        } else {
                           startNewLine = true;
                        }
                     } else if(wrapLongWords) {
                        emitWord(output, word, keepLineSeparation);
                     } else {
                        startNewLine = true;
                     }
                  }
               } else {
                  // A finished word joins the line only if it has non-whitespace; a word of spaces
                  // stays and the new char is appended to it.
                  if(word.length() > 0 && !isBlank(word)) {
                     line.appendBuilder(word);
                     word.count = 0;
                     if(startNewLine) {
                        stripLeading(line);
                     }
                  }

                  word.appendChar(ch);
                  if(exceeds(lengthFunction, current, maxLength)) {
                     // Overflowing on a separator with an empty line means the word buffer alone
                     // is too long; checkArgument then throws IllegalArgumentException, which the
                     // outer catch rethrows as is.
                     Preconditions.checkArgument(line.length() > 0, LocalizedStrings.strings[880]);
                     if(!isBlank(line)) {
                        emit(output, line);
                     } else {
                        // A whitespace-only line is discarded instead of written.
                        line.count = 0;
                     }

                     startNewLine = true;
                  }
               }
            }

            // a break character that is not in the non-breaking set splits the following word
            previousCharIsWordChar = LocalizedStrings.strings[881].indexOf(ch) != -1
                   && !wordNonBreakingChars.contains(Character.valueOf(ch));
         }

         // Text left after the loop is written, first stripping leading whitespace if the last
         // step wrapped.
         if(line.length() > 0) {
            String finalString = line.toString() + word;
            if(startNewLine) {
               CharBuilder finalBuilder = new CharBuilder(finalString);
               stripLeading(finalBuilder);
               finalString = finalBuilder.toString();
            }

            output.write(finalString);
         } else {
            if(startNewLine) {
               stripLeading(word);
            }

            if(!isBlank(word)) {
               output.writerNL(word.chars, 0, word.length());
            }
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public static TextFormatter wrap(CharSequence sequence) {
      BufferedReader reader = new BufferedReader(new CharSequenceReader(sequence));
      return new TextFormatter(reader, true);
   }

   /**
    * Strips leading whitespace only when a non-whitespace char follows: '  ab' becomes 'ab', while
    * '   ' and an empty builder are left untouched.
    */
   private static void stripLeading(CharBuilder sequence) {

      int leadingSpaces;
      for(leadingSpaces = 0; leadingSpaces < sequence.length(); ++leadingSpaces) {
         if(!Character.isWhitespace(sequence.charAt(leadingSpaces))) {
            break;
         }
      }

      if(leadingSpaces < sequence.length()) {
         if(leadingSpaces > 0) {
            sequence.removeRange(0, leadingSpaces);
         }
      }
   }

   private static boolean exceeds(Function<? super CharSequence, ? extends Number> lengthFunction, CharSequence
          sequence, double maxLength) {
      // Compares as double, so the limit may be fractional and the function may return any Number;
      // only strictly greater counts as exceeding.
      return lengthFunction.apply(sequence).doubleValue() > maxLength;
   }

   /**
    * Writes the builder through writerNL, flushes, then empties it by resetting count so it can be
    * reused.
    */
   private static void emit(CharSink output, CharBuilder word) throws IOException {
      output.writerNL(word.chars, 0, word.length());
      output.flush();
      word.count = 0;
   }

   public static void closeReader(Reader reader) {
      try {
         reader.close();
      } catch (IOException e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * An empty sequence counts as blank.
    */
   private static boolean isBlank(CharSequence sequence) {

      for(int i = 0; i < sequence.length(); ++i) {
         if(!Character.isWhitespace(sequence.charAt(i))) {
            return false;
         }
      }

      return true;
   }

   /**
    * Writes all but the tail of an overlong word and keeps the tail as the new word: 'abcdefghijk'
    * writes 'abcdefghij' and keeps 'k', or with keepLineSeparation writes 'abcdefghi' plus a table
    * string and keeps 'jk'. A blank prefix is not written, yet the builder is still cut.
    */
   private static void emitWord(CharSink output, CharBuilder word, boolean keepLineSeparation) throws IOException {
      String str;
      if(keepLineSeparation && word.length() > 2 && !isBlank(str = word.substring(0, word.length() - 2))) {
         output.write(str);
         output.write(StringTable.strings[584]);
         output.flush();
         word.removeRange(0, word.length() - 2);
      } else {
         String emitResult = word.substring(0, word.length() - 1);
         if(!isBlank(emitResult)) {
            output.write(emitResult);
         }

         output.flush();
         word.removeRange(0, word.length() - 1);
      }

   }

   /**
    * Returns the char-counting function from the static block, usable as wordWrap's length
    * function.
    */
   public static Function getDefaultLengthFunction() {
      return defaultLengthFunction;
   }

   // rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Each character of the table string becomes one wordChars entry; repeated characters
      // collapse in the HashSet.
      String chars = LocalizedStrings.strings[882];
      Set<Character> set = new HashSet<>();
      for(int i = 0; i < chars.length(); ++i) {
         set.add(chars.charAt(i));
      }
      wordChars = set;
      defaultLengthFunction = (sequence) -> {
         return Integer.valueOf(sequence.length());
      };
   }
}
