/*
 * Lets the user put two face photos over a chosen frame and place each one by touch before going
 * on to editing. onCreate picks the layout and the next screen from AppConstants.orientation,
 * loads the frame chosen in one of the two frame lists, and restores any face bitmaps and
 * placements already held in AppConstants. The face buttons open a picker dialog; the camera or
 * gallery result comes back through onActivityResult, which hands an upright bitmap to
 * FREE_Crop_Activity and closes this screen. The two touch listeners share one set of gesture
 * fields and write each face's settled matrix back to AppConstants, so placements outlive this
 * activity.
 */
package com.telsavik.love.couple.photoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.editor.adapter.common.AppConstants;
import app.editor.adapter.common.FrameRepository;
import app.frame.portrait.PortraitFragment;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telsavik.love.couple.photoeditor.Fragments.Landscape_Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import d.f.b.a.a.i;
import d.g.a.g;

import java.io.File;
import java.io.IOException;

/**
 * The user picks a photo for each of two faces and places them over the chosen frame by drag,
 * pinch and twist. A snapshot is stored in AppConstants.editBitmap before opening the edit
 * screen for the current orientation.
 */
public class FACE_Select_Activity extends AppCompatActivity implements View.OnClickListener
{

	/**
	 * Same object as this, set in onCreate before ButterKnife binds; dialogs, intents and toasts
	 * use it as their context.
	 */
	public Activity activity;

	@BindView(R.id.txt_left_face)
	public TextView txt_left_face;

	@BindView(R.id.txt_right_face)
	public TextView txt_right_face;

	@BindView(R.id.img_left_face)
	public ImageView img_left_face;

	@BindView(R.id.img_right_face)
	public ImageView img_right_face;

	@BindView(R.id.relative_main)
	public RelativeLayout relative_main;

	@BindView(R.id.img_main_frame)
	public ImageView img_main_frame;

	@BindView(R.id.btn_right_face)
	public ImageView btn_right_face;

	@BindView(R.id.btn_left_face)
	public ImageView btn_left_face;

	@BindView(R.id.btn_next)
	public ImageView btn_next;

	@BindView(R.id.ic_back)
	public ImageView ic_back;

	/**
	 * onActivityResult compares against these to tell a camera result from a gallery pick, so the
	 * two values must differ.
	 */
	public int cameraRequestCode = 0, galleryRequestCode = 1;

	/**
	 * Built anew by each showGalleryDialog call; onClickGallery and onClickCamera dismiss it, so
	 * they expect the dialog to have been shown first.
	 */
	public AlertDialog galleryDialog;
	/**
	 * Points at the portrait or landscape edit screen to match the layout chosen in onCreate; only
	 * the btn_next path starts it.
	 */
	public Intent nextIntent;
	/**
	 * Folder for the camera's temp.jpg: onClickCamera has the camera write there and
	 * onActivityResult reads the file back by name.
	 */
	public File tempDir;
	/**
	 * The frame whose local path or url is drawn into img_main_frame.
	 */
	public FrameRepository.FrameItem frame;
	public i interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The orientation string picks both the layout and the locked screen orientation; portrait
		// keeps the status bar, landscape goes full screen.
		if (AppConstants.orientation.equals(getResources().getString(R.string.portrait)))
		{
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			setContentView(R.layout.portrait_face_select_activity);
		}
		else if (AppConstants.orientation.equals(getResources().getString(R.string.landscape)))
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			setContentView(R.layout.landscape_face_select_acivity);
		}

		// Built with this activity and given the string resource here, before onBackPressed or
		// btn_next can call on it.
		interstitialAd = new i(this);
		interstitialAd.a(getResources().getString(R.string.Interstitial_ID_SelectFace_Activity));

		activity = FACE_Select_Activity.this;

		// Binding must follow setContentView, because the @BindView fields are looked up in the
		// layout just inflated.
		ButterKnife.bind(activity);

		if (AppConstants.orientation.equals(getResources().getString(R.string.portrait)))
		{
			nextIntent = new Intent(activity, PORTRAIT_Image_Edit_Activity.class);
		}
		else if (AppConstants.orientation.equals(getResources().getString(R.string.landscape)))
		{
			nextIntent = new Intent(activity, LANDSCAPE_Image_Edit_Activity.class);
		}

		// Landscape_Fragment.flag is checked first, so if both flags are set the landscape list
		// wins; AppConstants.selectedFrame indexes whichever list is used.
		if (Landscape_Fragment.flag)
		{
			frame = Landscape_Fragment.frameList.get(AppConstants.selectedFrame);
		}
		else if (PortraitFragment.frameSelected)
		{
			frame = PortraitFragment.frameItems.get(AppConstants.selectedFrame);
		}

		RequestBuilder<Drawable> drawableRequestBuilder;
		// A non-empty local path is decoded through AppConstants.loadBitmap; an empty one makes
		// Glide load frame.url instead. The cross-fade applies in either case.
		if (!frame.path.equals(""))
			drawableRequestBuilder = Glide.with(getApplicationContext()).load(AppConstants.loadBitmap(frame.path));
		else
			drawableRequestBuilder = Glide.with(getApplicationContext()).load(frame.url);
		drawableRequestBuilder.transition(DrawableTransitionOptions.withCrossFade());
		drawableRequestBuilder.into(img_main_frame);

		// A face bitmap already held in AppConstants is shown and given its touch listener; a face
		// with no bitmap keeps the layout's state and gets no listener.
		if (AppConstants.rightBitmap != null)
		{
			img_right_face.setImageBitmap(AppConstants.rightBitmap);
			img_right_face.setVisibility(View.VISIBLE);

			// An unmoved face starts from a fresh identity matrix, which the touch listeners use
			// as their base. A moved one gives its stored placement to the live matrix too, so
			// the next touch goes on from it.
			if (AppConstants.isRightFaceMoved)
				img_right_face.setImageMatrix(rightMatrix = new Matrix(AppConstants.rightMatrix));
			else
				AppConstants.rightMatrix = new Matrix();
			img_right_face.setOnTouchListener(new RightFaceTouchListener());

			if (txt_right_face.getVisibility() == View.INVISIBLE)
				txt_right_face.setVisibility(View.VISIBLE);
		}

		if (AppConstants.leftBitmap != null)
		{
			img_left_face.setImageBitmap(AppConstants.leftBitmap);
			img_left_face.setVisibility(View.VISIBLE);

			// Same restore rule as the right face, using the left matrix and flag.
			if (AppConstants.isLeftFaceMoved)
				img_left_face.setImageMatrix(leftMatrix = new Matrix(AppConstants.leftMatrix));
			else
				AppConstants.leftMatrix = new Matrix();
			img_left_face.setOnTouchListener(new LeftFaceTouchListener());

			if (txt_left_face.getVisibility() == View.INVISIBLE)
				txt_left_face.setVisibility(View.VISIBLE);
		}

		// create a directory for saving images
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			// Mounted external storage gives a Temp folder at its root; otherwise a private app
			// folder of the same name is used. Either way the folder exists before the camera is
			// asked to write into it.
			tempDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "Temp");

			if (!tempDir.exists())
			{
				tempDir.mkdirs();
			}
		}
		else
		{
			// getDir returns a directory private to the app, creating it if needed.
			ContextWrapper cw = new ContextWrapper(this);
			tempDir = cw.getDir("Temp", Context.MODE_PRIVATE);

			if (!tempDir.exists())
			{
				tempDir.mkdirs();
			}
		}


		// faceSide, set by the face buttons, chooses which label is highlighted and which face
		// view is enabled; the other face view is disabled.
		if (AppConstants.faceSide.equals("left"))
		{
			txt_left_face.setBackground(getResources().getDrawable(R.drawable.bg_accent));
			img_left_face.setEnabled(true);
			img_right_face.setEnabled(false);
		}
		else if (AppConstants.faceSide.equals("right"))
		{
			txt_right_face.setBackground(getResources().getDrawable(R.drawable.bg_accent));
			img_left_face.setEnabled(false);
			img_right_face.setEnabled(true);
		}

		// All six controls share onClick, which switches on the view id.
		txt_right_face.setOnClickListener(this);
		btn_left_face.setOnClickListener(this);
		ic_back.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		txt_left_face.setOnClickListener(this);
		btn_right_face.setOnClickListener(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		AppConstants.resumeCount++;
		// resumeCount is static in AppConstants, so recreating this activity does not reset it. The
		// block runs each time it reaches a multiple of 5.
		if (AppConstants.resumeCount % 5 == 0)
		{
			g.b_2 rateConfig = new g.b_2(1, 3);
			rateConfig.c = R.string.dialog_message;
			g.a = rateConfig;
			g.b = new g.a_2()
			{
				@Override
				public void a()
				{
				}

				@Override
				public void b()
				{
				}

				@Override
				public void c()
				{
				}
			};

			g.c(FACE_Select_Activity.this);
			g.d(FACE_Select_Activity.this);
		}
	}

	@Override
	public void onBackPressed()
	{
		// Resets AppConstants and lowers both frame flags before leaving, so a later onCreate does
		// not pick up a stale frame selection.
		AppConstants.reset();
		Landscape_Fragment.flag = false;
		PortraitFragment.frameSelected = false;

		// The dialog cannot be cancelled by the user; it stays up until callback d or a(int)
		// dismisses it, or the activity finishes.
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(false);
		progressDialog.show();

		d.f.b.a.a.d_2 adRequest = new d.f.b.a.a.d_2.a_2().a();
		interstitialAd.a.a(adRequest.a);
		// Both a callbacks open FRAMES_Activity and finish this one; d only dismisses the dialog
		// and calls interstitialAd.a.b(), so this screen leaves only when an a callback runs.
		interstitialAd.a(new d.f.b.a.a.b_2()
		{
			@Override
			public void a()
			{
				Intent intent = new Intent(FACE_Select_Activity.this, FRAMES_Activity.class);
				startActivity(intent);
				finish();
			}

			@Override
			public void d()
			{
				if (progressDialog != null && progressDialog.isShowing())
					progressDialog.dismiss();
				interstitialAd.a.b();
			}

			@Override
			public void a(int errorCode)
			{
				if (progressDialog != null && progressDialog.isShowing())
					progressDialog.dismiss();
				Intent intent = new Intent(FACE_Select_Activity.this, FRAMES_Activity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Inflates gallery_dialog with no parent and keeps the dialog in galleryDialog so the picker
	 * handlers can close it. The transparent window background lets the layout draw its own edges.
	 */
	public final void showGalleryDialog()
	{
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		@SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.gallery_dialog, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCancelable(true);
		builder.setView(layout);
		galleryDialog = builder.create();
		galleryDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		galleryDialog.show();
	}
	

	public void onClickGallery(View view)
	{
		Intent intent = new Intent(Intent.ACTION_PICK,  MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, galleryRequestCode);

		if (galleryDialog.isShowing())
			galleryDialog.dismiss();
	}

	public void onClickCamera(View view)
	{
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes its full image to temp.jpg in tempDir through a FileProvider uri whose
		// authority is the package name; onActivityResult then finds the file by that same name.
		File file = new File(tempDir, "temp.jpg");
		Uri photoURI = FileProvider.getUriForFile(activity, getPackageName(), file);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivityForResult(intent, cameraRequestCode);

		if (galleryDialog.isShowing())
			galleryDialog.dismiss();
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			// The face buttons only record the side in faceSide, which onCreate reads later to set
			// highlight and touch, and then open the picker.
			case R.id.btn_left_face:
				AppConstants.faceSide = "left";

				showGalleryDialog();
				break;

			// The labels switch which face is active: the chosen one gets bg_accent and touch, the
			// other bg_primary and no touch, so a gesture moves one face only.
			case R.id.txt_left_face:
				txt_left_face.setBackground(getResources().getDrawable(R.drawable.bg_accent));
				txt_right_face.setBackground(getResources().getDrawable(R.drawable.bg_primary));

				img_left_face.setEnabled(true);
				img_right_face.setEnabled(false);
				break;

			case R.id.btn_right_face:
				AppConstants.faceSide = "right";

				showGalleryDialog();
				break;

			case R.id.txt_right_face:
				txt_left_face.setBackground(getResources().getDrawable(R.drawable.bg_primary));
				txt_right_face.setBackground(getResources().getDrawable(R.drawable.bg_accent));

				img_left_face.setEnabled(false);
				img_right_face.setEnabled(true);
				break;

			case R.id.btn_next:
				// Both faces must be chosen; the toasts name what is missing, checked as both,
				// then left, then right.
				if (AppConstants.leftBitmap == null && AppConstants.rightBitmap == null)
				{
					Toast.makeText(activity, "Please select faces", Toast.LENGTH_SHORT).show();
				}
				else if (AppConstants.leftBitmap == null)
				{
					Toast.makeText(activity, "Please select left face", Toast.LENGTH_SHORT).show();
				}
				else if (AppConstants.rightBitmap == null)
				{
					Toast.makeText(activity, "Please select right face", Toast.LENGTH_SHORT).show();
				}
				else
				{
					// The drawing cache holds relative_main as drawn now, frame and both placed
					// faces, and is read into editBitmap before the cache is turned off.
					relative_main.setDrawingCacheEnabled(true);
					relative_main.buildDrawingCache(true);

					AppConstants.editBitmap = Bitmap.createBitmap(relative_main.getDrawingCache());

					relative_main.setDrawingCacheEnabled(false);

					final ProgressDialog progressDialog = new ProgressDialog(this);
					progressDialog.setMessage("Loading...");
					progressDialog.setCancelable(false);
					progressDialog.show();

					d.f.b.a.a.d_2 adRequest = new d.f.b.a.a.d_2.a_2().a();
					interstitialAd.a.a(adRequest.a);
					// Unlike the back path, no callback here finishes this activity; both a
					// callbacks start nextIntent.
					interstitialAd.a(new d.f.b.a.a.b_2()
					{
						@Override
						public void a()
						{
							startActivity(nextIntent);
						}

						@Override
						public void d()
						{
							if (progressDialog != null && progressDialog.isShowing())
								progressDialog.dismiss();
							interstitialAd.a.b();
						}

						@Override
						public void a(int errorCode)
						{
							if (progressDialog != null && progressDialog.isShowing())
								progressDialog.dismiss();

							startActivity(nextIntent);
						}
					});
				}
				break;

			case R.id.ic_back:
				onBackPressed();
				break;

			default:
				break;
		}
	}

	// touch state shared by both face listeners: mode 1 drags, mode 2 zooms and rotates
	public Matrix rightMatrix = new Matrix(), leftMatrix = new Matrix();
	/**
	 * Last finger-line angle read during a two-finger move; used only for the rotate step.
	 */
	public float rotation = 0.0f;
	/**
	 * Set when a second finger goes down and cleared on any up, and the rotate step runs only
	 * while it is non-null.
	 */
	public float[] touchPoints = null;
	/**
	 * startPoint is where the first finger went down; midPoint is the pinch centre, used as the
	 * scale pivot.
	 */
	public PointF midPoint = new PointF(), startPoint = new PointF();
	/**
	 * startAngle is the finger-line angle at the second touch and startDistance the finger spacing
	 * then; scale is measured against it.
	 */
	public float startAngle = 0f, startDistance = 1f;
	/**
	 * 0 is idle, 1 drag, 2 pinch; only ACTION_POINTER_DOWN with fingers more than 10 px apart
	 * enters 2. The label clicks and onCreate enable one face view and disable the other, and a
	 * disabled view does not call its touch listener, so these shared fields serve one face at a
	 * time.
	 */
	public int touchMode = 0;

	/**
	 * AppConstants.rightMatrix holds the placement at the start of the current gesture and
	 * rightMatrix the live one. Each move rebuilds the live matrix from that base, so moves don't
	 * add up: a drag from (100,200) to (130,190) gives the base plus (30,-10), and going on to
	 * (140,200) gives the base plus (40,0). Each lift copies the live matrix back as the new base.
	 */
	public final class RightFaceTouchListener implements View.OnTouchListener
	{
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent)
		{
			ImageView image = (ImageView) view;

			// Masking drops the pointer index bits, so a second finger's down and up arrive as
			// ACTION_POINTER_DOWN and ACTION_POINTER_UP.
			switch (motionEvent.getAction() & MotionEvent.ACTION_MASK)
			{
				case MotionEvent.ACTION_DOWN:
					startPoint.set(motionEvent.getX(), motionEvent.getY());
					touchMode = 1;
					touchPoints = null;
					break;

				case MotionEvent.ACTION_POINTER_DOWN:
					startDistance = spacingOf(FACE_Select_Activity.this, motionEvent);// calculates the distance between two points where user touched.

					if (startDistance > 10f) // checks that distance is greater than 10 to avoid a false call
					{
						computeMidPoint(midPoint, motionEvent); // sets the mid-point of the straight line between two points where user touched.
						touchMode = 2; // sets mode of touch, to zoom and rotate the image
						// The drag so far becomes the base that the pinch rebuilds from.
						AppConstants.rightMatrix.set(rightMatrix);
					}

					// The angle is taken even when the fingers are too close for a pinch, but
					// rotation is only applied in mode 2.
					touchPoints = new float[4]; // array that stores the coordinates of both touch points
					touchPoints[2] = motionEvent.getY(0);
					touchPoints[3] = motionEvent.getY(1);
					touchPoints[1] = motionEvent.getX(1);
					touchPoints[0] = motionEvent.getX(0);

					startAngle = getRotationAngle(motionEvent);
					Log.e("Rotate", "" + startAngle);
					break;

				// Lifting any finger ends the gesture and saves the placement, so moves of a
				// remaining finger are ignored until another finger goes down or a new gesture
				// starts.
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
					touchMode = 0;
					AppConstants.rightMatrix.set(rightMatrix);
					touchPoints = null;
					break;

				case MotionEvent.ACTION_MOVE:
					if (touchMode == 1) // touch mode is set, now we need to move the image accordingly
					{
						rightMatrix.set(AppConstants.rightMatrix);
						rightMatrix.postTranslate(motionEvent.getX() - startPoint.x, motionEvent.getY() - startPoint.y);
					}
					else if (touchMode == 2)
					{
						// Scale is the current spacing over the spacing at the second touch,
						// pivoting at the starting midpoint: fingers 100 px apart spreading to 150
						// give 1.5. At 10 px or less the rebuild is skipped.
						float distance = getSpacing(motionEvent);
						if (distance > 10f)
						{
							rightMatrix.set(AppConstants.rightMatrix);
							float scale = (distance / startDistance);
							rightMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
						}

						if (touchPoints != null)
						{
							// Rotation is the change in finger-line angle since the second touch,
							// applied after the scale. The pivot is the matrix translation plus a
							// quarter of the view size times val[0]; a 400x400 view with
							// translation (50,80) and val[0] of 1.5 turns about (50+150, 80+150) =
							// (200,230).
							rotation = getRotationAngle(motionEvent);
							float rotate = rotation - startAngle;
							float[] val = new float[9];
							rightMatrix.getValues(val);
							float tx = val[2];
							float ty = val[5];
							float sx = val[0];
							float xc = (image.getWidth() / 4) * sx;
							float yc = (image.getHeight() / 4) * sx;

							rightMatrix.postRotate(rotate, tx + xc, ty + yc);
						}
					}
					break;
			}

			// Any touch event, even a plain tap, marks the face as moved, so onCreate later
			// restores its stored matrix instead of resetting it.
			AppConstants.isRightFaceMoved = true;

			image.setImageMatrix(rightMatrix);

			// Returning true claims the gesture, so the view keeps getting MOVE and UP events
			// after DOWN.
			return true;
		}
	}

	//called to determine the distance between two fingers
	@SuppressLint("FloatMath")
	public final float getSpacing(MotionEvent rawEvent)
	{

		// Uses pointers 0 and 1, so at least two fingers must be down; fingers at (0,0) and
		// (30,40) give 50.
		float x = rawEvent.getX(0) - rawEvent.getX(1);
		float y = rawEvent.getY(0) - rawEvent.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	//calls the method of the activity class which calculates the distance between two fingers and returns it
	public static float spacingOf(FACE_Select_Activity mainClassObject, MotionEvent rawEvent)
	{
		// Static route to getSpacing; both listeners use it for the start distance and call
		// getSpacing directly during moves.
		return mainClassObject.getSpacing(rawEvent);
	}

	//called to calculate the mid-point of the straight line that joins the two points where user has touched
	public final void computeMidPoint(PointF point, MotionEvent motionEvent)
	{
		// Average of the two pointers: (100,200) and (300,400) give (200,300).
		float x = motionEvent.getX(0) + motionEvent.getX(1);
		float y = motionEvent.getY(0) + motionEvent.getY(1);
		point.set(x / 2, y / 2);
	}

	//called to calculate the rotation angle
	public final float getRotationAngle(MotionEvent motionEvent)
	{
		// atan2 yields -180 to 180 degrees: pointer 0 at (200,100) with pointer 1 at (100,100)
		// gives 0, and swapping them gives 180.
		double delta_x = (motionEvent.getX(0) - motionEvent.getX(1));
		double delta_y = (motionEvent.getY(0) - motionEvent.getY(1));
		// angle of the line between the two fingers, in radians
		double radians = Math.atan2(delta_y, delta_x);

		return (float) Math.toDegrees(radians);
	}

	/**
	 * Same gesture scheme as the right listener, with leftMatrix as the live matrix,
	 * AppConstants.leftMatrix as its base, and isLeftFaceMoved as its flag.
	 */
	public final class LeftFaceTouchListener implements View.OnTouchListener
	{
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent)
		{

			ImageView image = (ImageView) view;

			switch (motionEvent.getAction() & MotionEvent.ACTION_MASK)
			{

				case MotionEvent.ACTION_DOWN:
					startPoint.set(motionEvent.getX(), motionEvent.getY());
					touchMode = 1;
					touchPoints = null;
					break;

				case MotionEvent.ACTION_POINTER_DOWN:
					startDistance = spacingOf(FACE_Select_Activity.this, motionEvent);// calculates the distance between two points where user touched.

					if (startDistance > 10f) // checks that distance is greater than 10 to avoid a false call
					{
						computeMidPoint(midPoint, motionEvent); // sets the mid-point of the straight line between two points where user touched.
						touchMode = 2; // sets mode of touch, to zoom and rotate the image
						AppConstants.leftMatrix.set(leftMatrix);
					}

					touchPoints = new float[4]; // array that stores the coordinates of both touch points
					touchPoints[2] = motionEvent.getY(0);
					touchPoints[3] = motionEvent.getY(1);
					touchPoints[1] = motionEvent.getX(1);
					touchPoints[0] = motionEvent.getX(0);

					startAngle = getRotationAngle(motionEvent);

					Log.e("Rotate", "" + startAngle);
					break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
					touchMode = 0;
					AppConstants.leftMatrix.set(leftMatrix);
					touchPoints = null;
					break;

				case MotionEvent.ACTION_MOVE:
					if (touchMode == 1) // touch mode is set, now we need to move the image accordingly
					{
						leftMatrix.set(AppConstants.leftMatrix);
						leftMatrix.postTranslate(motionEvent.getX() - startPoint.x, motionEvent.getY() - startPoint.y);
					}
					else if (touchMode == 2)
					{
						float distance = getSpacing(motionEvent);

						if (distance > 10f)
						{
							leftMatrix.set(AppConstants.leftMatrix);
							float scale = (distance / startDistance);
							leftMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
						}

						if (touchPoints != null)
						{
							rotation = getRotationAngle(motionEvent);

							float rotate = rotation - startAngle;
							float[] val = new float[9];
							leftMatrix.getValues(val);
							float tx = val[2];
							float ty = val[5];
							float sx = val[0];
							float xc = (image.getWidth() / 4) * sx;
							float yc = (image.getHeight() / 4) * sx;

							leftMatrix.postRotate(rotate, tx + xc, ty + yc);
						}
					}
					break;
			}

			AppConstants.isLeftFaceMoved = true;
			image.setImageMatrix(leftMatrix);

			return true;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent detailsIntent)
	{
		super.onActivityResult(requestCode, resultCode, detailsIntent);

		// Only RESULT_OK is handled for either code; a cancelled pick or capture leaves this
		// screen as it was.
		if (requestCode == cameraRequestCode)
		{
			if (resultCode == RESULT_OK)
			{
				Bitmap sourceBitmap;
				int orientation = 0;

				// Looks for temp.jpg by name among tempDir's files; if it is not there, nothing
				// happens and this screen stays open.
				for (File file : tempDir.listFiles())
				{
					if (file.getName().equals("temp.jpg"))
					{
						BitmapFactory.Options options = new BitmapFactory.Options();
						// An inSampleSize above 1 makes the decoder return a smaller image to save
						// memory; the value is a hint that decoders may round down to a power of
						// two.
						options.inSampleSize = 3;
						sourceBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

						try
						{
							ExifInterface exif = new ExifInterface(file.getAbsolutePath());
							// A missing tag reads as normal. Flipped and transposed
							// values fall to the default and give no rotation, as does a failed
							// EXIF read.
							orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

							switch (orientation)
							{
								case ExifInterface.ORIENTATION_ROTATE_90:
									orientation = 90;
									break;

								case ExifInterface.ORIENTATION_ROTATE_180:
									orientation = 180;
									break;

								case ExifInterface.ORIENTATION_ROTATE_270:
									orientation = 270;
									break;

								default:
								case ExifInterface.ORIENTATION_NORMAL:
									orientation = 0;
									break;
							}
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}

						// Rotating by the EXIF angle with filtering turns the pixels upright, so a
						// 1000x1500 image tagged 90 becomes 1500x1000; at 0 the matrix is
						// identity. The result goes to AppConstants.sourceBitmap, temp.jpg is
						// deleted, and this activity finishes after starting the crop screen.
						Matrix matrix = new Matrix();
						matrix.postRotate(orientation);
						sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);

						AppConstants.sourceBitmap = sourceBitmap;
						file.delete();
						startActivity(new Intent(activity, FREE_Crop_Activity.class));
						finish();
						System.gc();
						break;
					}
				}
			}
		}//Camera
		else if (requestCode == galleryRequestCode)
		{
			if (resultCode == RESULT_OK)
			{
				Bitmap sourceBitmap;
				// A null data uri leaves the path null, and the decode below then fails into the
				// error toast.
				Uri selectedImage = detailsIntent.getData();

				String selectedImagePath;

				if (selectedImage == null)
				{
					selectedImagePath = null;
				}
				else
				{
					//MEDIA GALLERY
					Cursor cursor = managedQuery(selectedImage, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
					// The _data column of the first row gives a file path, which the decoder and
					// ExifInterface below both need.
					if (cursor != null)
					{
						int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
						cursor.moveToFirst();
						selectedImagePath = cursor.getString(column_index);
						cursor.close();
					}
					else
						// no content provider row, fall back to the raw uri path
						selectedImagePath = selectedImage.getPath();
				}

				// Any failure here, including a null path when the result had no data, is told to
				// the user. This activity then stays open with no new source bitmap.
				try
				{
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = 3;
					sourceBitmap = BitmapFactory.decodeFile(selectedImagePath, options);

					int orientation = 0;
					try
					{
						// This inner catch takes any exception, so an unreadable EXIF block still
						// lets the image load with no rotation.
						ExifInterface exif = new ExifInterface(selectedImagePath);
						orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

						switch (orientation)
						{
							case ExifInterface.ORIENTATION_ROTATE_90:
								orientation = 90;
								break;

							case ExifInterface.ORIENTATION_ROTATE_180:
								orientation = 180;
								break;

							case ExifInterface.ORIENTATION_ROTATE_270:
								orientation = 270;
								break;

							default:
							case ExifInterface.ORIENTATION_NORMAL:
								orientation = 0;
								break;
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

					Matrix matrix = new Matrix();
					matrix.postRotate(orientation);
					// Same rotate-and-hand-off as the camera path, except the picked file is left
					// in place.
					sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);

					AppConstants.sourceBitmap = sourceBitmap;
					startActivity(new Intent(activity, FREE_Crop_Activity.class));
					finish();
					System.gc();
				}
				catch (Exception e)
				{
					Toast.makeText(activity, "Image could not be loaded", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
