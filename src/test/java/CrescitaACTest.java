/*
 * Runs the CrescitaAC sketch in a live window and checks its behaviour from outside by polling
 * frameCount and reading pixels. Any pixel that differs from cFondo counts as drawn. The tests
 * check that drawing starts at X2,Y2 and grows, that it halts when Xa,Ya reaches a bound, and that
 * a mouse press clears the canvas and restarts. The last test checks that the colour values stay
 * near their limits and that daCapo always starts on a border.
 */
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import org.junit.After;
import org.junit.Test;
import processing.core.PApplet;

public class CrescitaACTest {

  /**
   * JUnit 4 builds a new test instance for each test method, so every test gets its own sketch,
   * which end disposes along with its window.
   */
  CrescitaAC sketch = new CrescitaAC();

  @After
  public void end() {
    sketch.dispose();
    sketch.frame.dispose();
  }

  // Starts the sketch as main does and waits for the first frames.
  void start() throws InterruptedException {
    PApplet.runSketch(new String[] { "CrescitaAC" }, sketch);
    while (sketch.frameCount < 3) Thread.sleep(50);
  }

  // Waits until frameCount stops advancing, that is until draw called noLoop.
  void waitForStop() throws InterruptedException {
    int seen;
    do {
      seen = sketch.frameCount;
      // A stop is only detected when no frame is drawn for a whole three-second interval.
      Thread.sleep(3000);
    } while (sketch.frameCount != seen);
  }

  int plantPixels() {
    int n = 0;
    for (int x = 0; x < sketch.width; x++)
      for (int y = 0; y < sketch.height; y++)
        if (sketch.get(x, y) != sketch.cFondo) n++;
    return n;
  }

  @Test(timeout = 20000)
  public void startsFromTheCentreAndGrows() throws Exception {
    start();
    // After three frames the X2,Y2 pixel must already be drawn.
    assertNotEquals(sketch.cFondo, sketch.get(sketch.X2, sketch.Y2));
    int before = plantPixels();
    Thread.sleep(1000);
    assertTrue(plantPixels() > before);
  }

  @Test(timeout = 300000)
  public void stopsWhenThePlantReachesAnEdge() throws Exception {
    start();
    waitForStop();
    assertTrue(sketch.Xa <= sketch.Xmin || sketch.Xa >= sketch.Xmax
        || sketch.Ya <= sketch.Ymin || sketch.Ya >= sketch.Ymax);
    assertNotEquals(sketch.cFondo, sketch.get(sketch.Xa, sketch.Ya));
  }

  @Test(timeout = 300000)
  public void clickStartsANewPlantAfterTheStop() throws Exception {
    start();
    waitForStop();
    // The stop position and frame count are recorded before the click, so the loop below waits for
    // at least one fresh frame.
    int xa = sketch.Xa, ya = sketch.Ya, stopped = sketch.frameCount;
    sketch.dispatchEvent(new MouseEvent(sketch, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
        0, sketch.X2, sketch.Y2, 1, false, MouseEvent.BUTTON1));
    while (sketch.frameCount <= stopped) Thread.sleep(50);
    // The old stop pixel being back to cFondo shows that the canvas was cleared.
    assertEquals(sketch.cFondo, sketch.get(xa, ya));
    assertNotEquals(sketch.cFondo, sketch.get(sketch.X2, sketch.Y2));
  }

  @Test(timeout = 20000)
  public void colourTurnsBackAtItsLimitsAndWalkersStartOnABorder() throws Exception {
    start();
    // Stopping the loop first keeps the draw thread from changing colours and positions while the
    // methods are called directly.
    sketch.noLoop();
    waitForStop();
    // The extremes start inverted, so the first sample replaces both.
    float low = sketch.cMax, high = sketch.cMin;
    for (int i = 0; i < 100000; i++) {
      sketch.nuovoColore();
      low = Math.min(low, Math.min(sketch.rosso, sketch.blu));
      high = Math.max(high, Math.max(sketch.rosso, sketch.blu));
    }
    // A value may overshoot a limit by at most one passo before turning back; for example, with
    // cMin 0 and passo 5, low must lie between -5 and 0.
    assertTrue(low <= sketch.cMin && low >= sketch.cMin - sketch.passo);
    assertTrue(high >= sketch.cMax && high <= sketch.cMax + sketch.passo);
    for (int i = 0; i < 1000; i++) {
      sketch.daCapo();
      assertTrue(sketch.Xa >= sketch.Xmin && sketch.Xa <= sketch.Xmax
          && sketch.Ya >= sketch.Ymin && sketch.Ya <= sketch.Ymax);
      assertTrue(sketch.Xa == sketch.Xmin || sketch.Xa == sketch.Xmax
          || sketch.Ya == sketch.Ymin || sketch.Ya == sketch.Ymax);
    }
  }
}
