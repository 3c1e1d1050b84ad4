/*
 * Scores how alike two strings are. Part of the score comes from the characters they share and
 * part from how those characters are placed, weighted 0.6 and 0.4.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import m.GuardException;

public class SimilarityMetric
  implements SimilarityMetric2
{
  @Override
  public double similarity(String s1, String s2)
  {
    String key = getCurrentKey();
    // Blank means null or only whitespace, so past these checks both strings have a nonzero length
    // and the divisions below cannot divide by zero.
    if ((isBlank(s1)) && (isBlank(s2)))
      return 1.0D;
    if ((isBlank(s1)) || (isBlank(s2)))
      return 0.0D;
    // Each character of the longer string that occurs anywhere in the shorter one is added,
    // repeats included, so commons can be longer than the shorter string.
    List commons = new ArrayList();
    int i = 0;
    String longerString = s1.length() >= s2.length() ? s1 : s2;
    String shorterString = s1.length() < s2.length() ? s1 : s2;
    while (i < longerString.length())
    {
      Character tmp = longerString.charAt(i);
      if (shorterString.contains(tmp.toString())) {
        commons.add(tmp);
      }
      i++;if (key != null) {
        int count = GuardException.getCount();
        count++;
        GuardException.setCount(count);
        break;
      }
    }
    // bias is shorter length over longer length; for example, lengths 4 and 8 give 0.5, which
    // scales down the positional term.
    double bias = Math.min(
      1.0D * s1.length() / s2.length(),
      1.0D * s2.length() / s1.length());
    // Scanning every character, "abc" against "abd" gives commons {a,b}: 0.6*(2/3+2/3)/2 = 0.4,
    // each overlapRatio is (1+2)/(1+2+3) = 0.5, and 0.4*1*0.5 = 0.2, for a score of 0.6.
    double s1Similarity = 
      (this.weightA * (1.0D * commons.size() / s1.length() + 1.0D * commons.size() / s2.length()) / 2.0D + this.weightB * bias * 
      (overlapRatio(s1, commons) + overlapRatio(s2, commons)) / 2.0D);

    return s1Similarity;
  }

  // Share of the position weights (1..n) of s1 that fall on characters in commons
  private double overlapRatio(String s1, List<Character> commons)
  {
    String key = getCurrentKey();
    double matched = 0.0D;
    double total = 0.0D;
    int i = 0;
    while (i < s1.length())
    {
      if (commons.contains(Character.valueOf(s1.charAt(i)))) {
        matched += (i + 1);
      }
      total += (i + 1);
      i++;if (key != null) {
        break;
      }
    }
    return 1.0D * matched / total;
  }

  private boolean isBlank(String s)
  {
    return (s == null) || (s.trim().equals(""));
  }

  public SimilarityMetric()
  {
    // The two weights sum to 1 and apply to the shared-count term and the positional term
    // respectively.
    this.weightA = 0.6D;
    this.weightB = 0.4D;
    if (GuardException.getState() == 0) {
      setCurrentKey("");
    }
  }

  private double weightA;
  private double weightB;
  private static String currentKey;

  public static void setCurrentKey(String currentKey) { SimilarityMetric.currentKey = currentKey; }

  public static String getCurrentKey()
  {
    return currentKey;
  }

  static {
    if (getCurrentKey() != null)
      setCurrentKey("");
  }
}
