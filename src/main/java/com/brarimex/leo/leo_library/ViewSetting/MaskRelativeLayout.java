/*
 * Masks each child of a relative layout into a shape drawn offscreen, with an optional reflection,
 * outline and small text badge. drawChild decides for each child, from the omit string, whether to
 * mask it or draw it normally. Masked children go through drawMaskedChild, which paints the shape
 * into a bitmap, composites the child's drawing cache into it with SRC_IN, and draws the result at
 * the child's bounds. drawMaskShape and drawFrameShape share shape codes 1 to 10. computeIconRect
 * stores the badge centre and radius in fields that drawIconText reads right after, so the two
 * must run in that order.
 */
package com.brarimex.leo.leo_library.ViewSetting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarimex.leo.leo_library.R;

import app.log2.DebugLog;

public class MaskRelativeLayout extends RelativeLayout
{
	/**
	 * Child indices whose decimal digits appear as a substring here are drawn unmasked. A null or
	 * empty value masks every child.
	 */
	private String omit = "";
	/**
	 * When true, the top two thirds of each child hold the masked content and the bottom third
	 * holds a dimmed, upside-down copy.
	 */
	private boolean reflection = false;
	private boolean frameLine = false;
	private float   lineWidth = 2;
	private int 	lineColor = Color.parseColor("#607D8B");
	/**
	 * Shape code read by both drawMaskShape and drawFrameShape. This initial value only holds when
	 * no attributes are given, because readAttributes defaults it to 0.
	 */
	private int 	shape = 2;
	/**
	 * Corner radius for shape 2 in both the mask and the outline. It is read as an integer, with a
	 * default of 25.
	 */
	private int 	corners;

	// icon
	private String iconText = "";
	private float iconTextSize;
	private int iconTextColor;
	private int iconBackgroundColor;
	private int iconShape;
	private int iconLineColor;
	private float iconLineWidth;
	private float iconPaddingX;
	private float iconPaddingY;
	/**
	 * Badge anchor code: 1 to 3 is the bottom row, 4 to 6 the middle row, and 7 to 9 the top row,
	 * each going left to right. Any other value places the badge top right, like 9.
	 */
	private int iconPosition;

	/**
	 * Written by computeIconRect on every call and read by drawIconText straight after. They hold
	 * layout coordinates, not child-local ones.
	 */
	float iconRadius;
	float iconCenterX;
	float iconCenterY;

	/**
	 * With no attributes, every field keeps its initializer and iconText stays empty, so no badge
	 * is drawn. If the try block throws, fields assigned before the failure keep their new values,
	 * the rest keep their initializers, and recycle is skipped. Missing string attributes come
	 * back as null, which drawChild checks for.
	 */
	private void readAttributes(Context context, AttributeSet attrs)
	{
		if(attrs == null)
		{
			return;
		}

		try
		{
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaskRelativeLayout);
			this.shape = typedArray.getInt(R.styleable.MaskRelativeLayout_shape, 0);
			this.corners = typedArray.getInt(R.styleable.MaskRelativeLayout_corners, 25);
			this.omit = typedArray.getString(R.styleable.MaskRelativeLayout_omit);
			this.reflection = typedArray.getBoolean(R.styleable.MaskRelativeLayout_Reflection, false);
			this.frameLine = typedArray.getBoolean(R.styleable.MaskRelativeLayout_FrameLine, false);
			this.lineWidth = typedArray.getDimension(R.styleable.MaskRelativeLayout_LineWidth, 2);
			this.lineColor = typedArray.getColor(R.styleable.MaskRelativeLayout_LineColor, Color.parseColor("#607D8B"));
			this.iconTextSize = typedArray.getDimension(R.styleable.MaskRelativeLayout_IconTextSize, 16);
			this.iconTextColor = typedArray.getColor(R.styleable.MaskRelativeLayout_IconTextColor, Color.BLACK);
			this.iconBackgroundColor = typedArray.getColor(R.styleable.MaskRelativeLayout_IconBackgroundColor, Color.WHITE);
			this.iconShape = typedArray.getInt(R.styleable.MaskRelativeLayout_IconShape, 4);
			this.iconLineColor = typedArray.getColor(R.styleable.MaskRelativeLayout_IconLineColor, Color.parseColor("#FF5722"));
			this.iconLineWidth = typedArray.getDimension(R.styleable.MaskRelativeLayout_IconLineWidth, 2);
			this.iconText = typedArray.getString(R.styleable.MaskRelativeLayout_IconText);
			this.iconPosition = typedArray.getInt(R.styleable.MaskRelativeLayout_IconPosition, 9);
			this.iconPaddingY = typedArray.getDimension(R.styleable.MaskRelativeLayout_IconPaddingY, 0);
			this.iconPaddingX = typedArray.getDimension(R.styleable.MaskRelativeLayout_IconPaddingX, 0);
			typedArray.recycle();
		}catch (Exception ex)
		{

		}
	}

	public MaskRelativeLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public MaskRelativeLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	/**
	 * Draws one filled mask shape into rect. For a reflection, shapes 3, 4, 7, 8 and 10 are
	 * flipped about the rectangle's own middle: the matrix maps y to top + bottom - y, so with top
	 * 200 and bottom 300 the line at 200 lands at 300. Other shapes get an identity matrix. save
	 * and restore keep the matrix from reaching later drawing on this canvas.
	 */
	private void drawMaskShape(Canvas mCanvas, RectF rect, Paint paint, boolean isReflection)
	{
		mCanvas.save();

		if(isReflection == true)
		{
			Matrix matrix = new Matrix();
			// oval, circle, triangles and heart are flipped into the reflection area
			if((this.shape == 3) || (this.shape == 4) || (this.shape == 7) || (this.shape == 8) ||
					(this.shape == 10)
					)
			{
				float kxs = 1, kys = -1f;
				matrix.postScale(kxs,kys);
				matrix.postTranslate(0, rect.top + rect.bottom);
			}
			mCanvas.setMatrix(matrix);
		}

		Path path = new Path();
		float srcW = rect.width();
		float srcH = rect.height();
		switch(this.shape)
		{
			case 0: //无形状
				// Fills the whole bitmap rather than just rect, so the later SRC_IN pass keeps the
				// entire child.
				mCanvas.drawColor(Color.BLUE);
				break;

			case 1: //矩形
			{
				mCanvas.drawRect(rect, paint);
				break;
			}
			case 2: //圆角矩形
			{
				mCanvas.drawRoundRect(rect, this.corners, this.corners, paint);
				break;
			}
			case 3: //椭圆
			{
				mCanvas.drawOval(rect, paint);
				break;
			}
			case 4: //圆形
			{
				// The shorter side is the diameter; for example, a 200x120 rect gives a circle of
				// radius 60 centred in it.
				float radius = Math.min(rect.width(), rect.height());
				mCanvas.drawCircle(rect.centerX(), rect.centerY(), radius / 2, paint);
				break;
			}
			case 5: //菱形
			{
				path.moveTo(rect.left, rect.centerY());
				path.lineTo(rect.centerX(), rect.top);
				path.lineTo(rect.right, rect.centerY());
				path.lineTo(rect.centerX(), rect.bottom);
				path.close();
				mCanvas.drawPath(path, paint);
				break;
			}
			case 6: //六边形
			{
				Path pathHexagon = new Path();
				// Pointy-top hexagon: vertices sit at the top and bottom midpoints, and on both
				// sides at one quarter and three quarters of the height.
				pathHexagon.moveTo(rect.left + srcW / 2, rect.top);
				pathHexagon.lineTo(rect.left, rect.top + srcH / 4);
				pathHexagon.lineTo(rect.left, rect.top + srcH * 3 / 4);
				pathHexagon.lineTo(rect.left + srcW / 2, rect.bottom);
				pathHexagon.lineTo(rect.right, rect.top + srcH * 3 / 4);
				pathHexagon.lineTo(rect.right, rect.top + srcH / 4);
				pathHexagon.lineTo(rect.left + srcW / 2, rect.top);
				pathHexagon.close();
				mCanvas.drawPath(pathHexagon, paint);
				break;
			}
			case 7: //顶角在上的三角形
			{
				Path pathT = new Path();
				pathT.moveTo(rect.left + srcW / 2, rect.top);
				pathT.lineTo(rect.left, rect.bottom);
				pathT.lineTo(rect.right, rect.bottom);
				pathT.lineTo(rect.left + srcW / 2, rect.top);
				pathT.close();
				mCanvas.drawPath(pathT, paint);
				break;
			}
			case 8: //顶角在下的三角形
			{
				Path pathT = new Path();
				pathT.moveTo(rect.left + srcW / 2, rect.bottom);
				pathT.lineTo(rect.left, rect.top);
				pathT.lineTo(rect.right, rect.top);
				pathT.lineTo(rect.left + srcW / 2, rect.bottom);
				pathT.close();
				mCanvas.drawPath(pathT, paint);
				break;
			}
			case 9: //横向六边形
			{
				Path pathPentag = new Path();
				// Flat-top hexagon: the top and bottom edges span the middle half of the width,
				// and the side points sit at half height.
				pathPentag.moveTo(rect.left + srcW / 4, rect.top);
				pathPentag.lineTo(rect.left + srcW * 3 / 4, rect.top);
				pathPentag.lineTo(rect.right, rect.top + srcH / 2);
				pathPentag.lineTo(rect.left + srcW * 3 / 4, rect.bottom);
				pathPentag.lineTo(rect.left + srcW / 4, rect.bottom);
				pathPentag.lineTo(rect.left, rect.top + srcH / 2);
				pathPentag.lineTo(rect.left + srcW / 4, rect.top);
				pathPentag.close();

				mCanvas.drawPath(pathPentag, paint);
				break;
			}
			case 10: //心形
			{
				Path pathHeart = new Path();
				pathHeart.moveTo(rect.left + srcW / 2, rect.top + srcH * 0.17f);
				// Both cubic curves run between the notch at 17% of the height and the bottom
				// midpoint. Their control points lie outside the rectangle, which gives the lobes
				// their bulge, so the drawn heart may reach beyond rect.
				pathHeart.cubicTo(rect.left + srcW * 0.15f, rect.top + srcH * -0.35f, rect.left + srcW * -0.4f, rect.top + srcH * 0.45f, rect.left + srcW / 2, rect.bottom);
				pathHeart.cubicTo(rect.right + srcW * 0.4f, rect.top + srcH * 0.45f, rect.left + srcW * 0.85f, rect.top + srcH * -0.35f, rect.left + srcW / 2, rect.top + srcH * 0.17f);
				pathHeart.close();
				mCanvas.drawPath(pathHeart, paint);
				break;
			}
			default:
			{
				mCanvas.drawColor(Color.BLUE);
				break;
			}
		}
		mCanvas.restore();
	}

	/**
	 * Paints the badge in three passes with one Paint: a filled background, a stroked outline of
	 * the same iconShape, then centred text. computeIconRect must run first because it sets the
	 * centre fields. The baseline sits a third of the text size below the centre; for example,
	 * size 16 at centre y 50 gives a baseline of about 55.3, which roughly centres the glyphs.
	 */
	private void drawIconText(Canvas canvas, View child, String text)
	{
		Paint paint = new Paint();

		paint.setTextSize(this.iconTextSize);
		paint.setTypeface(Typeface.DEFAULT_BOLD);

		RectF iconRect = computeIconRect(child, paint, text);

		//draw background color
		paint.setColor(this.iconBackgroundColor);
		paint.setStyle(Paint.Style.FILL);
		drawFrameShape(canvas, iconRect, paint, this.iconShape);

		//draw line
		paint.setColor(this.iconLineColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(this.iconLineWidth);
		drawFrameShape(canvas, iconRect, paint, this.iconShape);

		//draw text
		paint.setColor(this.iconTextColor);
		paint.setStyle(Paint.Style.FILL);
		float x = this.iconCenterX - paint.measureText(text) / 2;
		float y = this.iconCenterY + this.iconTextSize / 3;
		canvas.drawText(text, x, y ,paint);
	}

	/**
	 * Draws a shape with whatever fill or stroke style the paint carries; it serves both the
	 * outline and the badge. Codes 0, 1 and any unknown value draw a plain rectangle. Codes 2 to
	 * 10 match drawMaskShape, without reflection handling.
	 */
	private void drawFrameShape(Canvas mCanvas, RectF rect, Paint paint, int shape)
	{
		Path path = new Path();
		float srcW = rect.width();
		float srcH = rect.height();

		switch(shape)
		{
			case 0:
			{
				mCanvas.drawRect(rect, paint);
				break;
			}
			case 1:
			{
				mCanvas.drawRect(rect, paint);
				break;
			}
			case 2:
			{
				mCanvas.drawRoundRect(rect, this.corners, this.corners, paint);
				break;
			}
			case 3:
			{
				mCanvas.drawOval(rect, paint);
				break;
			}
			case 4:
			{
				float radius = Math.min(rect.width(), rect.height());
				mCanvas.drawCircle(rect.centerX(), rect.centerY(), radius / 2, paint);
				break;
			}
			case 5:
			{
				path.moveTo(rect.left, rect.centerY());
				path.lineTo(rect.centerX(), rect.top);
				path.lineTo(rect.right, rect.centerY());
				path.lineTo(rect.centerX(), rect.bottom);
				path.close();
				mCanvas.drawPath(path, paint);
				break;
			}
			case 6:
			{
				Path pathHexagon = new Path();
				pathHexagon.moveTo(rect.left + srcW / 2, rect.top);
				pathHexagon.lineTo(rect.left, rect.top + srcH / 4);
				pathHexagon.lineTo(rect.left, rect.top + srcH * 3 / 4);
				pathHexagon.lineTo(rect.left + srcW / 2, rect.bottom);
				pathHexagon.lineTo(rect.right, rect.top + srcH * 3 / 4);
				pathHexagon.lineTo(rect.right, rect.top + srcH / 4);
				pathHexagon.lineTo(rect.left + srcW / 2, rect.top);
				pathHexagon.close();
				mCanvas.drawPath(pathHexagon, paint);
				break;
			}
			case 7: //顶角在上的三角形
			{
				Path pathT = new Path();
				pathT.moveTo(rect.left + srcW / 2, rect.top);
				pathT.lineTo(rect.left, rect.bottom);
				pathT.lineTo(rect.right, rect.bottom);
				pathT.lineTo(rect.left + srcW / 2, rect.top);
				pathT.close();
				mCanvas.drawPath(pathT, paint);
				break;
			}
			case 8: //顶角在下的三角形
			{
				Path pathT = new Path();
				pathT.moveTo(rect.left + srcW / 2, rect.bottom);
				pathT.lineTo(rect.left, rect.top);
				pathT.lineTo(rect.right, rect.top);
				pathT.lineTo(rect.left + srcW / 2, rect.bottom);
				pathT.close();
				mCanvas.drawPath(pathT, paint);
				break;
			}
			case 9: //横向六边形
			{
				Path pathPentag = new Path();
				pathPentag.moveTo(rect.left + srcW / 4, rect.top);
				pathPentag.lineTo(rect.left + srcW * 3 / 4, rect.top);
				pathPentag.lineTo(rect.right, rect.top + srcH / 2);
				pathPentag.lineTo(rect.left + srcW * 3 / 4, rect.bottom);
				pathPentag.lineTo(rect.left + srcW / 4, rect.bottom);
				pathPentag.lineTo(rect.left, rect.top + srcH / 2);
				pathPentag.lineTo(rect.left + srcW / 4, rect.top);
				pathPentag.close();

				mCanvas.drawPath(pathPentag, paint);
				break;
			}
			case 10: //心形
			{
				Path pathHeart = new Path();
				pathHeart.moveTo(rect.left + srcW / 2, rect.top + srcH * 0.17f);
				pathHeart.cubicTo(rect.left + srcW * 0.15f, rect.top + srcH * -0.35f, rect.left + srcW * -0.4f, rect.top + srcH * 0.45f, rect.left + srcW / 2, rect.bottom);
				pathHeart.cubicTo(rect.right + srcW * 0.4f, rect.top + srcH * 0.45f, rect.left + srcW * 0.85f, rect.top + srcH * -0.35f, rect.left + srcW / 2, rect.top + srcH * 0.17f);
				pathHeart.close();
				mCanvas.drawPath(pathHeart, paint);
				break;
			}
			default:
			{
				mCanvas.drawRect(rect, paint);
				break;
			}
		}
	}

	/**
	 * Replaces the child's normal draw. The shape is painted into an offscreen bitmap the size of
	 * the child. The child's drawing cache is then drawn with SRC_IN, so it survives only where
	 * the shape has alpha. Finally the bitmap is drawn onto the layout canvas at the child's
	 * bounds.
	 */
	private void drawMaskedChild(Canvas canvas, View child)
	{
		Paint paint = new Paint();

		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);

		//计算要显示的镜像区域大小
		float srcReflection = reflection ? 0.6666667f : 1f;
		RectF rect = new RectF(0, 0, child.getWidth(), child.getHeight() * srcReflection);
		Bitmap childBitmap = Bitmap.createBitmap(child.getWidth(), child.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas mCanvas = new Canvas(childBitmap);
		drawMaskShape(mCanvas, rect, paint, false);

		if(reflection == true)
		{
			float top = (float)child.getHeight() * 0.6666667f;
			float bottom = child.getHeight();
			RectF rect2 = new RectF(0,top, child.getWidth(), bottom);
			drawMaskShape(mCanvas, rect2, paint, true);
		}

		//将画笔转换到SRC-IN模式
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// The cache is only available while this flag is on, so the flag is turned off again after
		// the last use of cacheBmp.
		child.setDrawingCacheEnabled(true);
		Bitmap cacheBmp = child.getDrawingCache();
		Rect rects = new Rect(0,0,cacheBmp.getWidth(), cacheBmp.getHeight());
		// Scales the full child image into rect, so with reflection the child is squashed to two
		// thirds of its height.
		mCanvas.drawBitmap(cacheBmp, rects, rect, paint);

		//draw reflection
		if(reflection == true)
		{
			Matrix matrix = new Matrix();
			// Maps y to H - y/3 for child height H: the top row lands at H and the bottom row at
			// 2H/3, so the whole child fits upside down into the bottom third.
			float kxs = 1, kys = -0.33333334f; //负号表示翻转
			matrix.postScale(kxs,kys);
			matrix.postTranslate(0, child.getHeight());

			// For a bitmap draw only the alpha of 100 out of 255 matters, which dims the
			// reflection; SRC_IN still limits it to the flipped shape.
			paint.setColor(Color.argb(100, 0x00, 0x00, 0x00));

			mCanvas.drawBitmap(cacheBmp, matrix, paint);
		}

		if(this.frameLine == true)
		{
			Paint linePaint = new Paint();
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setStrokeWidth(this.lineWidth);
			linePaint.setColor(this.lineColor);

			// Outlines only the main area, not the reflection band.
			drawFrameShape(mCanvas, rect, linePaint, this.shape);
		}

		child.setDrawingCacheEnabled(false);

		// Child bounds are in this layout's coordinates, so the masked bitmap lands where the
		// child would have drawn itself.
		RectF rectDest = new RectF(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
		rects = new Rect(0,0,childBitmap.getWidth(), childBitmap.getHeight());
		canvas.drawBitmap(childBitmap, rects, rectDest, new Paint());
	}

	/**
	 * The badge radius is half the larger of the text size and the width of the text plus two
	 * spaces; for example, text size 16 and a padded width of 30 give radius 15. The centre is
	 * first placed inside the child from iconPosition and the paddings, then shifted by the
	 * child's left and top. The returned square encloses the badge.
	 */
	private RectF computeIconRect(View child, Paint paint, String text)
	{
		RectF rect = null;
		this.iconRadius = Math.max(this.iconTextSize / 2, paint.measureText(text + "  ") / 2);

		switch (this.iconPosition)
		{
			case 1: // left bottom
			{
				this.iconCenterX = this.iconRadius + this.iconPaddingX;
				this.iconCenterY = child.getHeight() - this.iconRadius - this.iconPaddingY;
				break;
			}
			case 2: // center bottom
			{
				// Integer division on the child width, so odd widths drop the half pixel.
				this.iconCenterX = child.getWidth() / 2;
				this.iconCenterY = child.getHeight() - this.iconRadius - this.iconPaddingY;
				break;
			}
			case 3: // right bottom
			{
				this.iconCenterX = child.getWidth() - this.iconRadius - this.iconPaddingX;
				this.iconCenterY = child.getHeight() - this.iconRadius - this.iconPaddingY;
				break;
			}
			case 4: // left center
			{
				this.iconCenterX = this.iconRadius + this.iconPaddingX;
				this.iconCenterY = child.getHeight() / 2;
				break;
			}
			case 5: // center
			{
				this.iconCenterX = child.getWidth() / 2;
				this.iconCenterY = child.getHeight() / 2;
				break;
			}
			case 6: // right center
			{
				this.iconCenterX = child.getWidth() - this.iconRadius - this.iconPaddingX;
				this.iconCenterY = child.getHeight() / 2;
				break;
			}
			case 7: // left top
			{
				this.iconCenterX = this.iconPaddingX + this.iconRadius;
				this.iconCenterY = this.iconRadius + this.iconPaddingY;
				break;
			}
			case 8: // center top
			{
				this.iconCenterX = child.getWidth() / 2;
				this.iconCenterY = this.iconRadius + this.iconPaddingY;
				break;
			}
			case 9: // right top
			{
				this.iconCenterX = child.getWidth() - this.iconRadius - this.iconPaddingX;
				this.iconCenterY = this.iconRadius + this.iconPaddingY;
				break;
			}
			default:
			{
				this.iconCenterX = child.getWidth() - this.iconRadius - this.iconPaddingX;
				this.iconCenterY = this.iconRadius + this.iconPaddingY;
				break;
			}
		}

		this.iconCenterX += child.getLeft();
		this.iconCenterY += child.getTop();

		rect = new RectF(this.iconCenterX - this.iconRadius, this.iconCenterY - this.iconRadius, this.iconCenterX + this.iconRadius, this.iconCenterY + this.iconRadius);

		return rect;
	}

	/**
	 * Children matched by omit go through the normal draw, and every other child is masked and
	 * gets the badge. Any exception is logged, and the call still returns whether the layout has
	 * children.
	 */
	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime)
	{
		try
		{
			if((this.omit == null) || (this.omit.length() == 0))
			{
				drawMaskedChild(canvas, child);

				if((this.iconText != null) && (this.iconText.length() != 0))
				{
					drawIconText(canvas, child, this.iconText);
				}
				return true;
			}

			int index = 0;
			// Finds the child's index and checks it as a substring of omit; for example, omit "12"
			// leaves children 1, 2 and 12 unmasked.
			for(; index<getChildCount(); index++)
			{
				if(getChildAt(index).equals(child))
				{
					if(this.omit.indexOf(""+index) != -1)
					{
						return super.drawChild(canvas, child, drawingTime);
					}
				}
			}
			drawMaskedChild(canvas, child);

			if((this.iconText != null) && (this.iconText.length() != 0))
			{
				drawIconText(canvas, child, this.iconText);
			}
		}catch (Exception ex)
		{
			DebugLog.logInfo("MaskRelativeLayout", ex.toString());
		}

		// Reached after masking a child or after a logged exception; the empty-omit path returned
		// true earlier.
		return (getChildCount() != 0);
	}
}
