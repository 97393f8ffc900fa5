/*
 * Shows the signed-in user's profile screen. On creation it reads the stored open id and starts
 * FetchDataAsyncTask, whose onPostExecute binds the name, the avatar and either the remaining
 * membership days or the VIP button. Taps lead to subscription, purchase history, feedback, logout
 * or an update check. The update path chains VersionCheckTask, showUpdateDialog, DownloadTask and
 * installApk: the task compares version numbers, the dialog asks the user, and the download is
 * saved to the public Downloads folder and signature-checked before it is installed. The shared
 * UserInfo field stays null until the first fetch has been parsed.
 */
package com.example.callperi;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.ParserConfig;
import com.example.callperi.uikit.User;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MineActivity extends AppCompatActivity {

	// The system properties callperi.downloads and callperi.backend point these at another server.
	private final String APK_DOWNLOAD_URL = System.getProperty("callperi.downloads", "http://downloads.example") + "/app-release.apk";
	/**
	 * One name serves both the download target and the install URI, so both refer to the same file
	 * in the public Downloads directory.
	 */
	private static final String APK_FILE_NAME = "app-release.apk";
	private final String BACKEND_URL = System.getProperty("callperi.backend", "https://app-backend.example");
	private final String CHECK_VERSION_URL = BACKEND_URL + "/version";
	private FrameLayout loadingOverlay;
	/**
	 * The open id is appended straight after the trailing slash, so an id abc requests
	 * BACKEND_URL/user/abc.
	 */
	private final String GET_USER_INFO_URL = BACKEND_URL + "/user/";
	/**
	 * Empty until onCreate reads user_prefs; an empty id makes the fetch hit the user path with
	 * nothing after the slash.
	 */
	private String WeixinOpenId = "";
	/**
	 * Assigned in the update dialog's positive handler before DownloadTask starts, because the
	 * task's progress and post-execute callbacks use it.
	 */
	private ProgressDialog progressDialog;
	private User UserInfo;
	TextView bubVIP;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler unwraps any earlier instance of itself, so calling this on every onCreate
		// does not stack handlers.
		Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler());
		setContentView(R.layout.activity_mine);
		SharedPreferences prefs = getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
		// Must be read before the task starts, because doInBackground builds its URL from this
		// field.
		WeixinOpenId = prefs.getString("WeiXinOpenId", "");

		loadingOverlay = findViewById(R.id.loadingOverlay);
		new FetchDataAsyncTask().execute();

		// Shown right after execute; onPostExecute later hides it on the main thread, whether or
		// not the fetch succeeded.
		loadingOverlay.setVisibility(View.VISIBLE);
		
		findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		bubVIP = findViewById(R.id.bubVIP);

		// Set click listener for VIP upgrade
		bubVIP.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Handle VIP upgrade action here
				Intent intent = new Intent(MineActivity.this, SubscriptionActivity.class);
				startActivity(intent);
				// Finishing removes this screen from the back stack, so going back from
				// subscriptions does not return here.
				finish();
			}
		});
		// Set click listener for purchase history
		TextView purchaseHistory = findViewById(R.id.purchase_history);
		purchaseHistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MineActivity.this, BuyHistory.class);
				// UserInfo is only set once FetchDataAsyncTask has parsed a response; until then the
				// tap does nothing. The purchase list is passed as a JSON string extra.
				if (UserInfo == null) {
					return;
				}
				intent.putExtra("BoughtHistories", JSON.toJSONString(UserInfo.boughtHistories));
				startActivity(intent);
			}
		});

		// Set click listener for logout
		TextView logout = findViewById(R.id.logout);
		logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clear user login info
				logout();
				// Redirect to login screen
				Intent intent = new Intent(MineActivity.this, LoginActivity.class);
				startActivity(intent);
				// Finishing keeps back from the login screen from returning to a profile whose
				// stored id has just been cleared.
				finish();
			}
		});

		// Set click listener for feedback and report
		TextView feedbackAndReport = findViewById(R.id.feedback_and_report);
		feedbackAndReport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(MineActivity.this, ContactActivity.class);
				startActivity(intent);
			}
		});

		// Set click listener for about app
		TextView aboutApp = findViewById(R.id.about_app);
		aboutApp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Check for app version updates
				checkForUpdates();
			}
		});
	}

	/**
	 * Clears every key in user_prefs, not only the open id; apply changes memory at once and
	 * writes to disk later.
	 */
	private void logout() {
		SharedPreferences prefs = getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		editor.apply();
	}

	private void checkForUpdates() {
		// The check runs off the main thread; its result chooses between the update dialog and the
		// up-to-date toast.
		new VersionCheckTask().execute(CHECK_VERSION_URL);
	}

	/**
	 * Wraps the downloaded file in a content URI through the FileProvider authority and opens it
	 * with the installer; the read-grant flag lets the installer open that URI. It relies on
	 * DownloadTask having left the file in place.
	 */
	private void installApk() {
		Uri apkUri = FileProvider.getUriForFile(this, "com.example.callperi.fileprovider",
				new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), APK_FILE_NAME));
		Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
		intent.setData(apkUri);
		intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(intent);
	}

	/**
	 * Accepts the archive only when it parses, has signatures, declares this app's package name
	 * and carries the same signatures as the installed package; if either side can't be read it
	 * returns false.
	 */
	private boolean isSignedLikeThisApp(File apkFile) {
		PackageManager pm = getPackageManager();
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
		if (archiveInfo == null || archiveInfo.signatures == null || !getPackageName().equals(archiveInfo.packageName)) {
			return false;
		}
		try {
			PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares element by element, so both the number and the order of
			// signatures must match.
			return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("发现新版本");
		builder.setMessage("是否立即更新？");
		builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The max of 100 matches the percentages DownloadTask publishes, and the dialog
				// can't be cancelled, so it stays up until onPostExecute dismisses it.
				progressDialog = new ProgressDialog(MineActivity.this);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progressDialog.setTitle("Downloading Update");
				progressDialog.setMax(100);
				progressDialog.setCancelable(false);
				progressDialog.show();
				new DownloadTask().execute(APK_DOWNLOAD_URL);
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}


	/**
	 * Fetches the same user record as FetchDataAsyncTask but in one blocking call, re-reading the
	 * open id first; a non-success status returns before anything is bound.
	 */
	private void GetAndBindUserInfo() {
		SharedPreferences prefs = getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
		WeixinOpenId = prefs.getString("WeiXinOpenId", "");
		try {
			OkHttpClient client = new OkHttpClient.Builder()
					.connectTimeout(15, TimeUnit.SECONDS)
					.readTimeout(15, TimeUnit.SECONDS)
					.build();

			Request request = new Request.Builder()
					.url(GET_USER_INFO_URL + WeixinOpenId)
					.build();

			Response response = client.newCall(request).execute();
			if (!response.isSuccessful()) {
				return;
			}
			String responseBody = response.body().string();

			UserInfo = JSON.parseObject(responseBody, new TypeReference<User>() {});
			// Update UI with content
			((TextView) findViewById(R.id.account_name)).setText(UserInfo.weiXinName);
			ImageView imageView = findViewById(R.id.avatar);
			// Use Picasso to load the image
			Picasso.get().load(UserInfo.headImgUrl).into(imageView);

			TextView membershipDays = findViewById(R.id.membership_days);
			Date now = new Date();
			membershipDays.setText("剩余天数：" + (int)(Math.abs(UserInfo.endBoughtDate.getTime() - now.getTime())/ (1000 * 60 * 60 * 24)));
		} catch (MalformedURLException me) {
		} catch (IOException e) {
			Log.e("VersionCheckTask", "Error during version check", e);
		}
	}

	/**
	 * Only the request runs in the background: it returns the raw body, or null on a non-success
	 * status or an I/O error. All parsing and view binding happen in onPostExecute on the main
	 * thread.
	 */
	private class FetchDataAsyncTask extends AsyncTask<Void, Void, String> {
		@Override
		protected String doInBackground(Void... voids) {
			try {
				OkHttpClient client = new OkHttpClient.Builder()
						.connectTimeout(15, TimeUnit.SECONDS)
						.readTimeout(15, TimeUnit.SECONDS)
						.build();
				Request request = new Request.Builder()
						.url(GET_USER_INFO_URL + WeixinOpenId)
						.build();
				Response response = client.newCall(request).execute();
				if (!response.isSuccessful()) {
					return null;
				}
				return response.body().string();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			// Hidden before the null check, so the overlay clears even when the fetch failed.
			loadingOverlay.setVisibility(View.INVISIBLE);
            if (response != null) {
                try {
                    // Registered globally before parsing, so date fields such as endBoughtDate go
                    // through DateDeserializer, and so does every later fastjson parse of Date in
                    // the process.
                    ParserConfig.getGlobalInstance().putDeserializer(Date.class, new DateDeserializer());
                    UserInfo = JSON.parseObject(response, new TypeReference<User>() {}
                    );

					// Bind user details
                    ((TextView) findViewById(R.id.account_name)).setText(UserInfo.weiXinName);
                    ImageView imageView = findViewById(R.id.avatar);
                    Picasso.get().load(UserInfo.headImgUrl).into(imageView);

                    TextView membershipDays = findViewById(R.id.membership_days);
                    // A null end date means no purchase is recorded, so the VIP button is shown
                    // instead of the day count.
                    if (UserInfo.endBoughtDate != null) {
                        membershipDays.setVisibility(View.VISIBLE);
                        bubVIP.setVisibility(View.INVISIBLE);
                        Date now = new Date();
                        // The absolute millisecond gap is divided by 86,400,000 and truncated: an
                        // end date 2.5 days away gives 216,000,000 / 86,400,000 = 2.
                        membershipDays.setText("剩余天数：" + (int) (Math.abs(UserInfo.endBoughtDate.getTime() - now.getTime()) / (1000 * 60 * 60 * 24)));
                    } else {
                        bubVIP.setVisibility(View.VISIBLE);
                        membershipDays.setVisibility(View.INVISIBLE);
                    }
				} catch (Exception e) {
					// A parse or binding error leaves the views as they were, though UserInfo may
					// already be set if parsing succeeded before the failure.
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Takes the version URL as its single parameter and returns whether the server reports a newer
	 * build.
	 */
	private class VersionCheckTask extends AsyncTask<String, Void, Boolean> {
		@Override
		protected Boolean doInBackground(String... params) {
			String url = params[0];
			try {
				OkHttpClient client = new OkHttpClient.Builder()
						.connectTimeout(15, TimeUnit.SECONDS)
						.readTimeout(15, TimeUnit.SECONDS)
						.build();

				Request request = new Request.Builder()
						.url(url)
						.build();

				Response response = client.newCall(request).execute();
				if (!response.isSuccessful()) {
					return false;
				}
				String latestVersionString = response.body().string();

				// The body, trimmed, is parsed as a plain decimal integer. An update is offered only
				// when it is strictly greater than this build's versionCode.
				int latestVersion = Integer.parseInt(latestVersionString.trim());
				// versionCode is the installed build number: a server value of 12 against 11
				// offers the update, while an equal value does not.
				int currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
				return latestVersion > currentVersion;
			} catch (MalformedURLException | PackageManager.NameNotFoundException | NumberFormatException me) {
			} catch (IOException e) {
				Log.e("VersionCheckTask", "Error during version check", e);
			}

			// Failures, a body that is no number among them, end here, so onPostExecute shows the
			// up-to-date toast.
			return false;
		}

		@Override
		protected void onPostExecute(Boolean isUpdateAvailable) {
			// doInBackground returns only true or false, never null, so unboxing here cannot
			// throw.
			if (isUpdateAvailable) {
				showUpdateDialog();
			} else {
				Toast.makeText(MineActivity.this, "已是最新版本", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Streams the APK into the Downloads file in 1024-byte chunks and publishes percent progress.
	 * The streams are closed before the signature check so the file is complete when it is parsed,
	 * and a failed check deletes the file and returns false.
	 */
	private class DownloadTask extends AsyncTask<String, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(String... params) {
			String url = params[0];
			try {
				URL downloadUrl = new URL(url);
				HttpURLConnection connection = (HttpURLConnection) downloadUrl.openConnection();
				connection.connect();

				// The header length drives the percentages: 2048 of 4096 bytes gives 2048 * 100 /
				// 4096 = 50. Because total is a long, total * 100 doesn't overflow on large files.
				int fileLength = connection.getContentLength();
				InputStream input = connection.getInputStream();
				File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), APK_FILE_NAME);
				FileOutputStream output = new FileOutputStream(outputFile);

				byte[] data = new byte[1024];
				long total = 0;
				int count;
				while ((count = input.read(data)) != -1) {
					output.write(data, 0, count);
					total += count;
					publishProgress((int) (total * 100 / fileLength));
				}

				output.close();
				input.close();
				connection.disconnect();

				if (!isSignedLikeThisApp(outputFile)) {
					Log.e("DownloadTask", "Downloaded package does not match the installed app signature");
					outputFile.delete();
					return false;
				}
				return true;
			} catch (Exception e) {
				// Any exception, such as an I/O failure partway through, is logged and reported as
				// false, so onPostExecute only dismisses the dialog.
				Log.e("DownloadTask", "Error during download", e);
				return false;
			}
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
			// Runs on the main thread, so the dialog can be updated directly here.
			progressDialog.setProgress(progress[0]);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			// Installation starts only after the download finished and the signature matched.
			if (result) {
				installApk();
			}
		}
	}
}
