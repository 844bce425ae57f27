package unnamed;

/**
 * Text helpers for option files and resource paths: wildcard matching, and trimming of
 * characters, prefixes and suffixes.
 */
public final class TextUtil {

   /**
    * Equal lengths, and each character equal to the pattern's or matched by the wildcard.
    */
   public static boolean matchWithWildcard(String text, String pattern, char wildChar) {
      if (text == null || pattern == null) {
         return text == pattern;
      } else if (text.length() != pattern.length()) {
         return false;
      } else {
         for (int i = 0; i < pattern.length(); ++i) {
            char c = pattern.charAt(i);
            if (c != wildChar && c != text.charAt(i)) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * The first index at or after fromIndex where the pattern matches, or -1.
    */
   public static int indexOfWithWildcard(String text, String pattern, int fromIndex, char wildChar) {
      if (text != null && pattern != null) {
         for (int i = Math.max(fromIndex, 0); i <= text.length() - pattern.length(); ++i) {
            if (matchWithWildcard(text.substring(i, i + pattern.length()), pattern, wildChar)) {
               return i;
            }
         }
      }

      return -1;
   }

   /**
    * No patterns at all count as a match, so a missing include list takes everything.
    */
   public static boolean matchesAnyOf(String text, String[] patterns) {
      if (patterns == null) {
         return true;
      } else {
         for (int i = 0; i < patterns.length; ++i) {
            if (NamePair.wildcardMatch(text, patterns[i])) {
               return true;
            }
         }

         return false;
      }
   }

   public static boolean matchesNoneOf(String text, String[] patterns) {
      if (patterns == null) {
         return true;
      } else {
         for (int i = 0; i < patterns.length; ++i) {
            if (NamePair.wildcardMatch(text, patterns[i])) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * Drops every character found in chars from both ends of the text.
    */
   public static String trim(String text, String chars) {
      if (text == null || chars == null) {
         return text;
      } else {
         int start = 0;
         int end = text.length();

         while (start < end && chars.indexOf(text.charAt(start)) >= 0) {
            ++start;
         }

         while (end > start && chars.indexOf(text.charAt(end - 1)) >= 0) {
            --end;
         }

         return text.substring(start, end);
      }
   }

   public static String trimPrefix(String text, String prefix) {
      return text != null && prefix != null && text.startsWith(prefix) ? text.substring(prefix.length()) : text;
   }

   /**
    * Leading separators are dropped, so "/a/b" and "a/b" name the same entry.
    */
   public static String normalize(String path, String separator) {
      if (path != null && separator != null && separator.length() > 0) {
         while (path.startsWith(separator)) {
            path = path.substring(separator.length());
         }
      }

      return path;
   }

   /**
    * The text between a leading prefix and a trailing suffix; either is only cut when present.
    */
   public static String between(String text, String prefix, String suffix) {
      text = trimPrefix(text, prefix);
      return text != null && suffix != null && text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
   }
}
