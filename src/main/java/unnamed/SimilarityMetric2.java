package unnamed;

/** How alike two texts are, from 0 (nothing shared) to 1 (the same). */
public interface SimilarityMetric2 {
  double similarity(String s1, String s2);
}
