/*
 * Draws a four-digit check code as white, randomly bolded and skewed digits on a black bitmap used
 * as the view's background. Drawing starts in onLayout: each size change recomputes spacing and
 * text size from the new bounds, then calls refresh. refresh builds a new random code and redraws.
 * getCode returns the code last drawn, or null before the first layout.
 */
package gov.alvavo.police.feature.help;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.security.SecureRandom;

public class ValidateView extends View {
  private SecureRandom random;
  
  private int charX, charY;
  private final char[] chars = { 
    '0', '1', '2', '3', '4',
    '5', '6', '7', '8', '9' };
  /**
   * These are starting values only. onLayout overwrites every one of them from the view's size.
   */
  private int textSize = 40, 
              charStep = 20, charJitter = 40, 
              baseY = 20, yJitter = 50;
  private int width = 0, height = 0;
  
  private final int codeLength = 4;
  private final StringBuilder codeBuilder = new StringBuilder ();
  private String code = null;
  
  public ValidateView (Context context, AttributeSet attrs) {
    super (context, attrs);
  }
  
  public ValidateView (Context context, AttributeSet attrs, int defStyle) {
    super (context, attrs, defStyle);
  }
  
  /**
   * Needs width and height from a previous layout, because the bitmap is sized from them. A fresh
   * code is drawn on every call, so any earlier code stops matching.
   */
  private Bitmap renderBitmap () {
    charX = 0;
    charY = 0;

    Bitmap bitmap = Bitmap.createBitmap (width, height, Bitmap.Config.RGB_565);
    Canvas canvas = new Canvas (bitmap);
    
    code = generateCode ();
    canvas.drawColor (Color.BLACK);
    
    Paint paint = new Paint ();
    paint.setTextSize (textSize);

    for (int i = 0; i < code.length (); i ++) {
      randomizePaint (paint);
      advanceCursor ();
      canvas.drawText ("" + code.charAt (i), charX, charY, paint);
    }

    canvas.save ();
    canvas.restore ();
    return bitmap;
  }
  
  /**
   * The builder is cleared and reused. Each of the four digits is drawn uniformly from the ten
   * characters.
   */
  private String generateCode () {
    codeBuilder.delete (0, codeBuilder.length ());
    
    for (int i = 0; i < codeLength; i ++) {
      codeBuilder.append (chars[random.nextInt (chars.length)]);
    }
    
    return codeBuilder.toString ();
  }
  
  /**
   * The first digit sits just left of charStep, and each later one moves right by charStep plus
   * jitter. With charStep 50 and charJitter 10, the first x falls in 41 to 50 and each step adds
   * 50 to 59, so the fourth digit starts at most 227 pixels in. The baseline y is baseY plus up to
   * yJitter minus one.
   */
  private void advanceCursor () {
    if (charX == 0) {
      charX += charStep - random.nextInt (charJitter);
    }
    else {
      charX += charStep + random.nextInt (charJitter);
    }
    
    charY = baseY + random.nextInt (yJitter);
  }
  
  private void randomizePaint (Paint paint) {
    paint.setColor (Color.WHITE);
    paint.setFakeBoldText (random.nextBoolean ());
    
    // nextInt(11) / 20 gives a skew from 0 to 0.5 in steps of 0.05. The next coin flip makes it
    // negative half the time.
    float skew = random.nextInt (11) / 20f;
    if (! random.nextBoolean ()) skew = -skew;

    paint.setTextSkewX (skew);
  }
  
  @TargetApi (Build.VERSION_CODES.JELLY_BEAN)
  public void refresh () {
    if (random == null) {
      random = new SecureRandom ();
    }

    Bitmap bitmap = renderBitmap ();
    BitmapDrawable drawable = new BitmapDrawable (getResources (), bitmap);

    setBackground (drawable.getCurrent ());
  }
  
  public String getCode () {
    return code;
  }
  
  @Override protected void onLayout (boolean changed, int left, int top, int right, int bottom) {
    super.onLayout (changed, left, top, right, bottom);
    
    // For a 300×100 view on its first layout: charStep becomes 50, charJitter becomes the old
    // baseY of 20 halved to 10, textSize and baseY become 50, and yJitter becomes 100 − 50 = 50.
    // charJitter is computed before baseY changes, so later size changes halve the previous
    // half-height.
    if (changed) {
      width = right - left;
      height = bottom - top;
      
      charStep = width / 6;
      charJitter = baseY / 2;
      textSize = baseY = height / 2;
      
      if ((yJitter = height - textSize) == 0) {
        yJitter = height / 4;
      }
      
      refresh ();
    }
  }
}
