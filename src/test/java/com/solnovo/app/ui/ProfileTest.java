/*
 * Tests a logged-in kind "2" account's profile screen, UserCenterInfoSee, and the edit screens it
 * starts for result. logIn makes a fresh account for each test, and openProfile builds the profile
 * as the user centre would. open taps a row, stores the started intent in request and builds that
 * screen; save types text and calls saveAndReturn, which hands the screen's result code and intent
 * back to the profile as the answer to request. shows polls the second child of a row until the
 * reloaded profile matches. Photo tests register MediaStoreStandIn for the media store authority
 * and answer the gallery and crop requests in pickPicture.
 */
package com.solnovo.app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.Await;
import com.solnovo.app.R;
import com.solnovo.app.TestLogin;
import com.solnovo.app.start.TabsTest;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import stub.server.Account;
import stub.server.Accounts;

/**
 * A logged-in lawyer's profile screen and its edit screens, against the server stand-in: each edit is
 * saved at the server and shown by the profile when the edit screen returns.
 */
@RunWith(AppTestRunner.class)
public class ProfileTest {

	/**
	 * Cast to AppContext for the token, the login state and the cached user info.
	 */
	private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();
	/**
	 * The account's record at the server; tests read it to check saves and write to it to seed
	 * values before the profile loads.
	 */
	private Account account;
	/**
	 * Set by openProfile; open, saveAndReturn and text all use it, so openProfile has to run
	 * first.
	 */
	private UserCenterInfoSee profile;
	/** The last edit screen the profile opened, with its request code. */
	private IntentForResult request;

	@Before
	public void logIn() throws Exception {
		// A new kind "2" account for each test, so saved values never carry over between tests.
		account = TestLogin.newUser("2");
	}

	@Test
	public void profileShowsTheUsersKeys() throws Exception {
		// Set before openProfile so that the profile's first load reads them.
		account.put("QQ", "10001");
		account.put("AreaName", "上海市-上海市-徐汇区");
		openProfile();

		assertEquals(account.get("MTel"), text(R.id.phoneContainer));
		assertEquals("10001", text(R.id.qqContainer));
		assertEquals("上海市-上海市-徐汇区", text(R.id.addressContainer));
		// For this kind "2" account the profile must show the lvSuoNumLine row.
		assertEquals(View.VISIBLE, profile.findViewById(R.id.lvSuoNumLine).getVisibility());
	}

	@Test
	public void textFieldsAreSavedAndShown() throws Exception {
		openProfile();
		// profile row, edit screen's input and save button, text typed, server key
		Object[][] edits = {
				{ R.id.nicknameContainer, R.id.user_nick, R.id.head_right_layout, "张律师", "NickName" },
				{ R.id.weChatContainer, R.id.wechat_edit_text, R.id.title_right_layout, "zhang_law", "WeiXin" },
				{ R.id.qqContainer, R.id.qq_edit_text, R.id.title_right_layout, "123456789", "QQ" },
				{ R.id.lvSuoContainer, R.id.user_lvsuo_name, R.id.head_right_layout, "明理律师事务所", "LvSuoName" },
				{ R.id.lvSuoNumContainer, R.id.user_lvsuo_num, R.id.head_right_layout, "11101200910123456", "ZhiYeNO" },
				{ R.id.introContainer, R.id.intro_edit_text, R.id.title_right_layout, "专注合同纠纷", "ShuoMing" } };
		// Every row is edited through one profile in table order; request is overwritten on each
		// open, so each result goes back to the screen just opened.
		for (Object[] edit : edits) {
			int row = (Integer) edit[0];
			save(open(row), (Integer) edit[1], (Integer) edit[2], (String) edit[3]);
			shows(row, (String) edit[3]);
			// edit[4] names the server key that has to hold the typed text.
			assertEquals(edit[3], account.get((String) edit[4]));
		}
		// The new nickname also has to reach the user name on the fifth tab (index 4) of a newly
		// built MainActivity.
		View tab = TabsTest.openTab(Robolectric.setupActivity(MainActivity.class), 4);
		assertEquals("张律师", ((TextView) tab.findViewById(R.id.user_name)).getText().toString());
	}

	@Test
	public void emailIsCheckedThenSaved() throws Exception {
		openProfile();
		UserEmailAlterActivity screen = (UserEmailAlterActivity) open(R.id.emailContainer);
		// "zhang@" has no domain, so the tip shows the format error and save stays unclickable.
		screen.emailInput.setText("zhang@");
		assertEquals(screen.formatErrorMsg, screen.tipView.getText().toString());
		assertFalse(screen.saveButton.isClickable());
		screen.emailInput.setText("z@mail.ming-li.cn");
		assertEquals(screen.formatOkMsg, screen.tipView.getText().toString());
		assertTrue(screen.saveButton.isClickable());

		// The saved address differs from the one checked above, so the save has to take the text
		// typed into alter_content.
		save(screen, R.id.alter_content, R.id.save, "zhang@minglilaw.cn");
		shows(R.id.emailContainer, "zhang@minglilaw.cn");
		assertEquals("zhang@minglilaw.cn", account.get("Email"));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void editScreensLabelsKeepTheirSizeOnADenseScreen() throws Exception {
		openProfile();
		UserEmailAlterActivity email = (UserEmailAlterActivity) open(R.id.emailContainer);
		// getDimension returns pixels scaled for xhdpi, so equal text sizes mean each label uses
		// the resource's size at this density; the 0.01 tolerance absorbs float rounding.
		assertEquals(app.getResources().getDimension(R.dimen.top_size), email.labelView.getTextSize(), 0.01);
		UserPhoneAlterActivity phone = (UserPhoneAlterActivity) open(R.id.phoneContainer);
		assertEquals(app.getResources().getDimension(R.dimen.font_size_good_title), phone.saveButton.getTextSize(), 0.01);
	}

	@Test
	public void phoneChangesWithTheCodeTheServerSent() throws Exception {
		openProfile();
		String phone = Accounts.unusedPhone();
		UserPhoneAlterActivity screen = (UserPhoneAlterActivity) open(R.id.phoneContainer);
		screen.newPhoneInput.setText(phone);
		// Asks the server to send a code to the new number; the sms_success toast confirms it was
		// sent.
		screen.confirmButton.performClick();
		Await.until(() -> app.getString(R.string.sms_success).equals(ShadowToast.getTextOfLatestToast()));
		screen.isCounting = false; // ends the resend countdown thread

		// Accounts.code(phone) returns the code the server issued for that number.
		save(screen, R.id.input_code, R.id.head_right_layout, Accounts.code(phone));
		shows(R.id.phoneContainer, phone);
		assertEquals(phone, account.get("MTel"));
	}

	@Test
	public void passwordChangesOnlyWithTheOldPassword() throws Exception {
		// as the user centre opens it
		Intent intent = new Intent(app, UserPwdAlterActivity.class).putExtra("UserToken", app.getToken())
				.putExtra("UserID", account.get("UserID"));
		UserPwdAlterActivity screen = Robolectric.buildActivity(UserPwdAlterActivity.class, intent).setup().get();
		type(screen, R.id.old_pwd_edit, "wrong99");
		type(screen, R.id.new_pwd_edit, "newpass1");
		type(screen, R.id.new_pwd_confirm_edit, "newpass1");
		screen.findViewById(R.id.submit_pwd_button).performClick();
		// A wrong old password shows the failure toast and leaves the stored password as it was.
		Await.until(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(account.passwordIs(TestLogin.PASSWORD));

		type(screen, R.id.old_pwd_edit, TestLogin.PASSWORD);
		screen.findViewById(R.id.submit_pwd_button).performClick();
		// A successful change finishes the screen, logs the app out and starts LoginActivity.
		Await.until(screen::isFinishing);
		assertTrue(account.passwordIs("newpass1"));
		assertFalse(app.isLoggedIn());
		assertEquals(LoginActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void goodAtAreasArePickedFromTheCategories() throws Exception {
		openProfile();
		// the first visit downloads the categories; they show from the next visit on
		UserGoodAtAreaActivity first = (UserGoodAtAreaActivity) open(R.id.userGoodAtAreaIcon);
		// Polls until the cache file has content, because the categories show only on a later
		// visit.
		Await.until(() -> first.areaRepository.getCacheFile(app).length() > 0);
		first.finish();
		UserGoodAtAreaActivity screen = (UserGoodAtAreaActivity) open(R.id.userGoodAtAreaIcon);
		// Clicks the first two rows of the right list; the expected value joins their names with a
		// comma in click order.
		for (int row = 0; row < 2; row++) {
			View item = screen.rightListView.getAdapter().getView(row, null, screen.rightListView);
			screen.rightListView.performItemClick(item, row, row);
		}
		saveAndReturn(screen, R.id.save);

		shows(R.id.userGoodAtAreaIcon, "婚姻家庭,合同纠纷");
		assertEquals("婚姻家庭,合同纠纷", account.get("LingYu"));
	}

	@Test
	public void addressIsPickedFromTheRegionLists() throws Exception {
		account.put("AreaName", "上海市-上海市-徐汇区");
		openProfile();
		UserAddressEditActivity screen = (UserAddressEditActivity) open(R.id.addressContainer);
		// Province row 0, then district row 3; the test expects this pair to give the address and
		// AreaID checked below.
		screen.provinceListView.performItemClick(null, 0, 0);
		screen.districtListView.performItemClick(null, 3, 3);
		saveAndReturn(screen, R.id.save);

		shows(R.id.addressContainer, "北京市-北京市-海淀区");
		assertEquals("110108", account.get("AreaID"));

		// saved again unchanged, the address keeps its area id
		saveAndReturn(open(R.id.addressContainer), R.id.save);
		assertEquals("110108", account.get("AreaID"));
	}

	@Test
	public void uploadedPhotoBecomesTheProfilesPicture() throws Exception {
		// Registers the provider so that the profile's media query, after the gallery returns,
		// resolves to a file path.
		Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
		// The centre is set up first so the test can later check that it still shows the account's
		// name after the upload.
		UserCenterActivity centre = Robolectric.setupActivity(UserCenterActivity.class);
		openProfile();
		profile.findViewById(R.id.avatarContainer).performClick();
		pickPicture(profile, R.id.btn_photo);

		// The length check stops an empty Photo from passing merely because the cached avatar URL
		// is empty too.
		Await.until(() -> account.get("Photo").length() > 0
				&& account.get("Photo").equals(app.getUserInfo().getAvatarUrl()));
		// The bytes in the local image file have to match the bytes served at the stored Photo
		// URL.
		byte[] sent = Files.readAllBytes(new File(profile.localImagePath).toPath());
		assertArrayEquals(sent, new URL(account.get("Photo")).openStream().readAllBytes());
		assertEquals(account.get("UserName"), centre.nameText.getText().toString());
	}

	@Test
	public void userCentresAvatarOpensThePhotoScreenWhichSavesTheNewPhoto() throws Exception {
		Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
		UserCenterActivity centre = Robolectric.setupActivity(UserCenterActivity.class);
		centre.findViewById(R.id.user_avatar).performClick();
		UserPhotoAlterActivity screen = Robolectric.buildActivity(UserPhotoAlterActivity.class,
				shadowOf(centre).getNextStartedActivity()).setup().get();
		// Waits until upPhotoPath is set before tapping the avatar layout.
		Await.until(() -> screen.upPhotoPath != null);
		screen.findViewById(R.id.user_avatar_layout).performClick();
		pickPicture(screen, R.id.alter_photo_gallery_button);
		// The upload alone only shows this toast; the photo is committed when title_right_layout
		// is tapped.
		Await.until(() -> "上传成功，请点击完成提交".equals(ShadowToast.getTextOfLatestToast()));

		screen.findViewById(R.id.title_right_layout).performClick();
		Await.until(screen::isFinishing);
		byte[] sent = Files.readAllBytes(new File(screen.localPhotoPath).toPath());
		assertArrayEquals(sent, new URL(account.get("Photo")).openStream().readAllBytes());
		// The new photo has to show both in the centre's avatar and on the fifth tab of a new
		// MainActivity.
		Await.until(() -> showsPhoto(centre.avatarView));
		View tab = TabsTest.openTab(Robolectric.setupActivity(MainActivity.class), 4);
		Await.until(() -> showsPhoto((ImageView) tab.findViewById(R.id.user_avatar)));
	}

	/** Whether the image view shows the picked picture (red, as the JPEG keeps it), not the placeholder. */
	private static boolean showsPhoto(ImageView view) {
		// The placeholder, or no image at all, is not a BitmapDrawable, so it returns false here.
		Drawable drawable = view.getDrawable();
		if (!(drawable instanceof BitmapDrawable))
			return false;
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		// Samples the centre pixel; the loose limits (red over 200, green and blue under 50) allow
		// for JPEG loss, so a stored 255 red read back as 254 still passes.
		int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		return Color.red(pixel) > 200 && Color.green(pixel) < 50 && Color.blue(pixel) < 50;
	}

	/** Taps the popup's gallery button; the gallery app, then the crop app, answer the screen. */
	private void pickPicture(Activity screen, int galleryButton) {
		// The popup has to be open already, for example from tapping the avatar row, or
		// getLatestPopupWindow returns no popup to search.
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(galleryButton).performClick();
		IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
		// The gallery answers with a media content URI, which the screen resolves through the
		// registered media store provider.
		shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		// The screen then starts a crop, which is answered with a 300 by 300 red bitmap in the
		// "data" extra; that bitmap is what showsPhoto later looks for.
		IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
		Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(Color.RED);
		shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
	}

	private void openProfile() throws Exception {
		// as the user centre opens it
		Intent intent = new Intent(app, UserCenterInfoSee.class).putExtra("UserID", account.get("UserID"))
				.putExtra("UserKind", account.get("UserKind"));
		profile = Robolectric.buildActivity(UserCenterInfoSee.class, intent).setup().get();
		// Waits until the profile sets resumeLocked before any row is used.
		Await.until(() -> profile.resumeLocked);
	}

	/** Taps a row of the profile; the edit screen it starts. */
	private Activity open(int row) throws Exception {
		profile.findViewById(row).performClick();
		request = shadowOf(profile).getNextStartedActivityForResult();
		// Builds the screen named in the started intent; asSubclass throws ClassCastException if
		// that class is not an Activity.
		Class<? extends Activity> screen = Class.forName(request.intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, request.intent).setup().get();
	}

	/** Types the text into the edit screen, saves it and returns to the profile. */
	private void save(Activity screen, int input, int save, String text) throws Exception {
		type(screen, input, text);
		saveAndReturn(screen, save);
	}

	/** Taps the save button of the edit screen; the profile gets the screen's result and reloads. */
	private void saveAndReturn(Activity screen, int save) throws Exception {
		screen.findViewById(save).performClick();
		Await.until(screen::isFinishing);
		// The result has to be handed back by hand, using request's intent, because the profile
		// gets no result from the screen otherwise.
		shadowOf(profile).receiveResult(request.intent, shadowOf(screen).getResultCode(),
				shadowOf(screen).getResultIntent());
	}

	private void type(Activity screen, int input, String text) {
		((TextView) screen.findViewById(input)).setText(text);
	}

	/** Waits until the profile, reloaded, shows the text in the row. */
	private void shows(int row, String text) throws Exception {
		Await.until(() -> text.equals(text(row)));
	}

	private String text(int row) {
		// Each row is a ViewGroup whose second child is the TextView holding the value.
		return ((TextView) ((ViewGroup) profile.findViewById(row)).getChildAt(1)).getText().toString();
	}

	/** The device's media store, as far as the profile asks it: the file of the picked picture. */
	public static class MediaStoreStandIn extends ContentProvider {

		/**
		 * Ignores the URI, selection and order and returns one row with a path under DCIM; addRow
		 * throws IllegalArgumentException if columns does not hold exactly one name.
		 */
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(new Object[] { Environment.getExternalStorageDirectory() + "/DCIM/1.jpg" });
			return cursor;
		}

		public boolean onCreate() {
			// Returning true tells the framework the provider loaded.
			return true;
		}

		public String getType(Uri uri) {
			// Every URI reports the JPEG type.
			return "image/jpeg";
		}

		public Uri insert(Uri uri, ContentValues values) {
			// Inserts, deletes and updates change nothing and report no rows.
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
