/*
 * Runs the app's main screen: a side drawer, a bottom navigation bar and a toolbar around one
 * fragment container (`frame_haff`), whose content is swapped by `replaceFragment`. `onCreate`
 * wires the views and listeners and shows the home fragment. On every resume with a network
 * connection, `fetchUserDetails` posts device and account data, and `storeUserDetails` writes the
 * reply into preferences and fills the drawer header. That step may then call `checkUserType`,
 * which stays on until it sets the `CALLUSERCHECK` flag. Drawer and bottom items either replace
 * the fragment after `updateTitle` or start other screens and intents. `updateTitle` relies on
 * `searchMenu`, so it needs `onCreateOptionsMenu` to have run first.
 */
package com.fenridor.activity

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.fenridor.BottomNavigationBehavior
import com.fenridor.R
import com.fenridor.database.DatabaseCompanyModel
import com.fenridor.database.DatabaseProductList
import com.fenridor.database.DatabaseSubcategoryModel
import com.fenridor.database.Database_Helper
import com.fenridor.fragment.CategoryFragment
import com.fenridor.fragment.ChangePasswordFragment
import com.fenridor.fragment.FevouriteFragment
import com.fenridor.fragment.HelpSupportFragment
import com.fenridor.fragment.HomeFragment
import com.fenridor.fragment.SettingFragment
import com.fenridor.fragment.WholesaleMarketFragment
import com.fenridor.model.CommanModel
import com.fenridor.model.UserCheck.UserCheckResponceModel
import com.fenridor.sell.fragment.FollowUpFragment
import com.fenridor.sell.fragment.SellCompanyProfileFragment
import com.fenridor.sell.fragment.SellInquiryFragment
import com.fenridor.sell.fragment.SellProductFragment
import com.fenridor.sell.fragment.SellerToolsFragment
import com.fenridor.sell.model.Usermodel.UserDetailsModel
import com.fenridor.sell.model.Usermodel.UserDetailsResponceModel
import retrofit2.Call
import retrofit2.Callback
import app.network.ApiClient
import app.network.ApiService
import retrofit2.Response
import app.util.LoadingDialog
import app.util.Logger
import app.util.NetworkUtil
import app.util.PrefsHelper
import app.util.ToastHelper
import app.util.ToastHelper.capitalizeWords
import java.lang.reflect.Field
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Serves both as the drawer's item listener and as the click listener for the drawer header views;
 * `onCreate` registers `this` for both roles.
 */
class DrawerActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    View.OnClickListener {

    /**
     * Created in `onCreate`. `logoutUser` shows it, and every exit path of that request dismisses
     * it.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Assigned in `onCreate` and looked up again in `onNavigationItemSelected` before the drawer
     * is closed there.
     */
    private var drawerLayout: DrawerLayout? = null
    /**
     * Replaced as a whole by the server's data list on a code 200 reply. `storeUserDetails` reads
     * element 0, so it relies on that list having at least one entry.
     */
    private var userDetailsList: ArrayList<UserDetailsModel> = ArrayList()
    /**
     * The drawer's menu, kept from `onCreate` so two items can be hidden there.
     */
    private var menu: Menu? = null
    /**
     * The toolbar options menu, captured in `onCreateOptionsMenu`. It stays null until then, and
     * `updateTitle` dereferences it.
     */
    private var searchMenu: Menu? = null
    /**
     * `onCreate` gives this a blank `Dialog`, so `onPause` and `onDestroy` can test `isShowing`
     * even before `showExitDialog` builds the real one.
     */
    private lateinit var exitDialog: Dialog
    private var navigationView: NavigationView? = null
    /**
     * Used only by the logout path, which clears three cached tables through it.
     */
    private var databaseHelper: Database_Helper? = null

    /**
     * These header views are found in the drawer's header view during `onCreate`.
     * `storeUserDetails` switches between `userLayout` (signed-in details) and `buttonLayout`
     * (login and register buttons).
     */
    private lateinit var userLayout: RelativeLayout
    private lateinit var headerLayout: LinearLayout
    private lateinit var emailText: TextView
    private lateinit var nameText: TextView
    private lateinit var companyText: TextView
    private lateinit var loginButton: Button
    private lateinit var buttonLayout: LinearLayout
    private lateinit var registerButton: Button
    private lateinit var editImage: ImageView


    /**
     * Posts the username and register id and, on code 200, stores the returned profile type as
     * `USER_TYPE`. Only a type of "1" also sets `CALLUSERCHECK`, which stops `storeUserDetails`
     * from calling this again. For example, a reply of "1" stores USER_TYPE "1" and sets the flag.
     * A reply of "2" stores "2", leaves the flag false, and the check repeats on the next resume.
     */
    private fun checkUserType() {
        try {
            val header: MutableMap<String?, String?> = HashMap()
            // The authorization header name and its value both come from string resources.
            header[resources.getString(R.string.autorization)] =
                resources.getString(R.string.api_header)
            val formData: MutableMap<String?, String?> = HashMap()
            // `ISINDIA` decides the login identifier: the stored mobile number when true, the
            // stored email otherwise.
            if (PrefsHelper.getBoolean(applicationContext, "ISINDIA")) {
                formData["username"] = PrefsHelper.getString(applicationContext, "MOBILE_NUMBER")
            } else {
                formData["username"] = PrefsHelper.getString(applicationContext, "EMAIL")
            }
            formData["register_id"] = PrefsHelper.getString(applicationContext, "USER_ID")
            val apiService = ApiClient.getClient()
                .create(ApiService::class.java)
            // Retrofit runs the call in the background and delivers the callbacks on the Android
            // main thread, so the preference writes and toasts below run on the UI thread.
            apiService.checkUser(header, formData).enqueue(object :
                Callback<UserCheckResponceModel> {
                override fun onResponse(
                    call: Call<UserCheckResponceModel>,
                    response: Response<UserCheckResponceModel>
                ) {
                    try {
                        val model = response.body()
                        // A successful HTTP reply is acted on only when its body code is 200, and
                        // then only if `profileSelectId` is not empty. Any other body code is
                        // passed over without a message.
                        if (response.isSuccessful) {
                            if (model!!.code == 200) {
                                if (!TextUtils.isEmpty(model.data.profileSelectId)) {
                                    PrefsHelper.putString(
                                        applicationContext,
                                        "USER_TYPE", model.data.profileSelectId
                                    )
                                    if (model.data.profileSelectId.equals("1", ignoreCase = true)) {
                                        PrefsHelper.putBoolean(
                                            applicationContext,
                                            "CALLUSERCHECK", true
                                        )
                                    }
                                }
                            }
                        } else {
                            // Both branches show the HTTP status message, so a 400 code is handled
                            // the same as any other.
                            if (model!!.code == 400) {
                                ToastHelper
                                    .showFailure(
                                        this@DrawerActivity,
                                        response.message(), true
                                    )
                            } else {
                                ToastHelper
                                    .showFailure(
                                        this@DrawerActivity,
                                        response.message(), true
                                    )
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception while reading the reply ends here with the generic
                        // technical-error toast.
                        ToastHelper
                            .showFailure(
                                this@DrawerActivity,
                                getString(R.string.technical_error), true
                            )
                        e.printStackTrace()
                    }
                }

                override fun onFailure(
                    call: Call<UserCheckResponceModel>,
                    t: Throwable
                ) {
                    try {
                        ToastHelper
                            .showFailure(
                                this@DrawerActivity,
                                getString(R.string.technical_error), true
                            )
                        // The network failure detail goes to standard output. The user sees only
                        // the generic toast.
                        System.out.println("Error" + t.message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // Reached only if building or enqueuing the request throws.
            ToastHelper
                .showFailure(this, "Input Filed Required", true)
        }
    }


    /* Method to get User details*/

    private fun fetchUserDetails() {
        // Builds the OS description sent as `device_os`: the release string, followed by the name
        // of each `Build.VERSION_CODES` constant whose value equals `SDK_INT`. For example, on SDK
        // 33 the `TIRAMISU` field matches, giving "android : 13 : TIRAMISU : sdk=33".
        val s =
            StringBuilder()
        val fields: Array<Field> = Build.VERSION_CODES::class.java.fields
        s.append("android : ").append(Build.VERSION.RELEASE)
        for (field in fields) {
            val fieldName = field.name
            var fieldValue = -1
            try {
                // The fields are static, so the instance argument is ignored. If reading a field
                // fails, its value stays -1, which never equals a real `SDK_INT`, and the field is
                // skipped.
                fieldValue = field.getInt(Any())
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
            if (fieldValue == Build.VERSION.SDK_INT) {
                s.append(" : ").append(fieldName).append(" : ")
                    .append("sdk=").append(fieldValue)
            }
        }
        Logger.log(
            "DATA IS :- "
                    + "OS: " + s.toString()
        )
        val formData: MutableMap<String?, String?> = HashMap()
        // The user id and profile type sent here are the values an earlier `storeUserDetails` or
        // `checkUserType` wrote to preferences.
        formData.put("user_id", PrefsHelper.getString(applicationContext, "USER_ID"))
        formData.put("profile_select_id", PrefsHelper.getString(applicationContext, "USER_TYPE"))
        // The stored password is sent only when it is not empty.
        if (!TextUtils.isEmpty(PrefsHelper.getString(applicationContext, "u_password"))) {
            formData.put("u_password", PrefsHelper.getString(applicationContext, "u_password"))
        }
        formData.put("device_ip", getDeviceIp())
        formData.put("device_name", getDeviceName())
        formData.put("device_os", "OS: " + s.toString())
        // A fresh timestamp in "yyyy-MM-dd HH:mm:ss" form, from `currentDateTime`.
        formData.put("last_open_app", currentDateTime)
        formData.put(
            "device_udid",
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        )
        // The device type is always sent as the constant "2".
        formData.put("device_type", "2")
        formData.put("device_token", PrefsHelper.getString(applicationContext, "device_token"))

        for (key in formData.keys) {
            // The password value is never written to the log
            Logger.log(
                "Map=key" + key.toString()
                        + ":" + (if (key == "u_password") "****" else formData.get(key))
            )
        }
        val apiService = ApiClient.getClient()
            .create(ApiService::class.java)
        Logger.log(
            "get_user_details" + PrefsHelper.getString(applicationContext, "USER_ID") + "--" +
                    PrefsHelper.getString(applicationContext, "USER_TYPE")
        )
        // Body code 200 replaces `userDetailsList` and calls `storeUserDetails`. Code 201 wipes
        // all preferences and restarts at login. Any other code shows the server's message.
        apiService.getUserDetails(formData)!!
            .enqueue(object : Callback<UserDetailsResponceModel?> {
                override fun onResponse(
                    call: Call<UserDetailsResponceModel?>,
                    response: Response<UserDetailsResponceModel?>
                ) {
                    try {
                        if (response.isSuccessful) {
                            if (response.body()!!.code == 200) {
                                // This unchecked cast assumes the body's `data` is an `ArrayList`.
                                // If it is not, the `catch` below shows the technical-error toast.
                                userDetailsList =
                                    response.body()!!.data as ArrayList<UserDetailsModel>
                                storeUserDetails()
                            } else if (response.body()!!.code == 201) {
                                // Preferences are cleared before `LoginActivity` starts, so that
                                // screen begins with no stored session.
                                PrefsHelper.clear(applicationContext)
                                val loginActivity =
                                    Intent(
                                        applicationContext,
                                        LoginActivity::class.java
                                    )
                                // `CLEAR_TASK` with `NEW_TASK` removes this activity from the
                                // task, so Back cannot return to the drawer after the forced
                                // sign-out.
                                loginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(loginActivity)
                            } else {
                                PrefsHelper.showMessage(
                                    applicationContext,
                                    response.body()!!.message
                                )
                            }
                        } else {
                            ToastHelper
                                .showFailureFromContext(
                                    applicationContext, response.message(),
                                    true
                                )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastHelper
                            .showFailureFromContext(
                                applicationContext,
                                getString(R.string.technical_error),
                                true
                            )
                    }
                }

                override fun onFailure(
                    call: Call<UserDetailsResponceModel?>,
                    t: Throwable
                ) {
                    try {
                        // The failure detail is printed. The user sees the generic error string.
                        System.out.print("Error" + t.message)
                        ToastHelper
                            .showFailureFromContext(
                                applicationContext,
                                getString(R.string.error), true
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Returns true when the package manager knows the package. Only a `NameNotFoundException`
     * gives false.
     */
    private fun isPackageInstalled(packagename: String?): Boolean {
        val pm = packageManager
        return try {
            pm.getPackageInfo(packagename!!, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    // Method for user logout
    private fun logoutUser() {
        /*Show Loading*/
        loadingDialog!!.show()
        // Every exit path dismisses the loading dialog: success, HTTP error, an exception while
        // handling, network failure, and a failure to build the request.
        try {
            val header: MutableMap<String?, String?> = HashMap()
            header[resources.getString(R.string.autorization)] =
                resources.getString(R.string.api_header)
            val formData: MutableMap<String?, String?> = HashMap()
            formData["user_id"] = PrefsHelper.getString(applicationContext, "USER_ID")
            for (key in formData.keys) {
                Log.d(
                    "Map=key",
                    key.toString() + "==" + formData[key]
                )
            }

            val apiService = ApiClient.getClient()
                .create(ApiService::class.java)
            // The request carries only the stored user id.
            apiService.logout(PrefsHelper.getString(applicationContext, "USER_ID"))
                .enqueue(object : Callback<CommanModel> {
                    override fun onResponse(call: Call<CommanModel>, response: Response<CommanModel>) {
                        try {
                            val model = response.body()
                            if (response.isSuccessful) {
                                loadingDialog!!.dismiss()
                                // Only body code 200 signs out. It clears preferences, empties the
                                // cached product, company and subcategory tables, and restarts at
                                // login with the task cleared. Other codes in a successful reply
                                // just dismiss the dialog.
                                if (model!!.code == 200) {
                                    PrefsHelper.clear(applicationContext)
                                    databaseHelper!!.deleteAll(DatabaseProductList::class.java)
                                    databaseHelper!!.deleteAll(DatabaseCompanyModel::class.java)
                                    databaseHelper!!.deleteAll(DatabaseSubcategoryModel::class.java)
                                    val loginActivity = Intent(
                                        this@DrawerActivity,
                                        LoginActivity::class.java
                                    )
                                    loginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(loginActivity)
                                }
                            } else {
                                loadingDialog!!.dismiss()
                                // A non-2xx reply shows the HTTP status message and leaves the
                                // session in place.
                                ToastHelper
                                    .showFailure(this@DrawerActivity, response.message(), true)
                            }
                        } catch (e: Exception) {
                            loadingDialog!!.dismiss()
                            PrefsHelper.showMessage(
                                applicationContext,
                                getString(R.string.technical_error)
                            )
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call<CommanModel>, t: Throwable) {
                        try {
                            loadingDialog!!.dismiss()
                            ToastHelper
                                .showFailure(
                                    this@DrawerActivity,
                                    getString(R.string.technical_error), true
                                )
                            System.out.println("Error" + t.message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } catch (e: Exception) {
            // Reached only if building or enqueuing the request throws. The dialog is still
            // dismissed so it cannot stay on screen.
            e.printStackTrace()
            loadingDialog!!.dismiss()
            ToastHelper
                .showFailure(this, "Input Filed Required", true)
        }
    }

    /**
     * A new `SimpleDateFormat` is made on each read, so no formatter is shared between calls. It
     * uses the device's default locale and time zone.
     */
    private val currentDateTime: String
        get() {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return dateFormat.format(Date())
        }

    /**
     * Opens the URL in a Custom Tab coloured with the app's primary colours. The same fade
     * animations are used when the tab opens and when it closes.
     */
    private fun openCustomTab(url: String?) {
        val uri = Uri.parse(url)
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(
            ContextCompat.getColor(
                this,
                R.color.colorPrimary
            )
        )
        builder.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        builder.setStartAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
        builder.setExitAnimations(this, android.R.anim.fade_in, android.R.anim.fade_out)
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(this, uri)
    }

    // Stores the loaded user details in preferences and fills the drawer header
    private fun storeUserDetails() {

        // Every entry writes the same preference keys, so with several entries the last one's
        // values win. For example, with two entries the preferences end up holding the second
        // entry's id, email and so on.
        for (i in userDetailsList.indices) {
            PrefsHelper.putString(
                applicationContext,
                "USER_ID",
                userDetailsList[i].id
            )
            PrefsHelper.putString(
                applicationContext,
                "MOBILE_NUMBER",
                userDetailsList[i].cmobile
            )
            PrefsHelper.putString(
                applicationContext,
                "EMAIL",
                userDetailsList[i].email
            )
            PrefsHelper.putString(
                applicationContext,
                "NAME",
                userDetailsList[i].cperson
            )
            PrefsHelper.putString(
                applicationContext,
                "COMPANY",
                userDetailsList[i].company
            )
            PrefsHelper.putString(
                applicationContext,
                "COUNTRY_ID",
                userDetailsList[i].countryId
            )
            PrefsHelper.putString(
                applicationContext,
                "u_password",
                userDetailsList[i].uPassword
            )
        }
        // `OTPVerified` gates the header. When true, the user block is shown and the login and
        // register buttons are hidden. When false, preferences are cleared and login starts with
        // the task cleared.
        if (PrefsHelper.getBoolean(applicationContext, "OTPVerified")!!) {
            buttonLayout.visibility = View.GONE
            userLayout.visibility = View.VISIBLE
            // An empty field hides its text view rather than showing a blank line. The company
            // name is lowercased with the default locale before `capitalizeWords`; the person's
            // name is not.
            if (!TextUtils.isEmpty(PrefsHelper.getString(applicationContext, "COMPANY"))) {
                companyText.text = (
                    PrefsHelper.getString(applicationContext, "COMPANY")
                        .lowercase(Locale.getDefault())
                ).capitalizeWords()
            } else {
                companyText.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(PrefsHelper.getString(applicationContext, "NAME"))) {
                nameText.text = PrefsHelper.getString(applicationContext, "NAME")
                    .capitalizeWords()
            } else {
                nameText.visibility = View.GONE
            }
            // With `ISINDIA` set, the view named for email shows the mobile number instead.
            if (PrefsHelper.getBoolean(applicationContext, "ISINDIA")!!) {
                emailText.text = (
                    PrefsHelper.getString(
                        applicationContext,
                        "MOBILE_NUMBER"
                    ).capitalizeWords()
                )
            } else {
                emailText.text = PrefsHelper.getString(applicationContext, "EMAIL")
                    .capitalizeWords()
            }
        } else {
            userLayout.visibility = View.GONE
            PrefsHelper.clear(applicationContext)
            val loginActivity = Intent(applicationContext, LoginActivity::class.java)
            loginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(loginActivity)
        }
        // This check runs whatever the OTP branch did, so an account with status "0" is sent to
        // login even after the header was filled. An empty list throws here, and the caller's
        // `catch` turns that into the technical-error toast.
        if (userDetailsList[0].status.equals("0", ignoreCase = true)) {
            val loginActivity = Intent(applicationContext, LoginActivity::class.java)
            loginActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(loginActivity)
        }
        // The user-type check keeps running on each refresh until `checkUserType` sets
        // `CALLUSERCHECK`, and runs only while a network connection is available.
        if (!PrefsHelper.getBoolean(applicationContext, "CALLUSERCHECK")
            && NetworkUtil.isNetworkAvailable(this)
        ) {
            checkUserType()
        }
    }

    // method to show exit dialog
    private fun showExitDialog() {
        // A new dialog is built on each call and replaces the placeholder from `onCreate`. It is
        // kept in the field so `onPause` and `onDestroy` can dismiss it.
        exitDialog = Dialog(this)
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        exitDialog.setContentView(R.layout.dialog_custom)
        exitDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val textViewTitle = exitDialog
            .findViewById<TextView>(R.id.tvTitle)
        val textViewMessage = exitDialog
            .findViewById<TextView>(R.id.tvOne)
        val textViewCancel = exitDialog
            .findViewById<TextView>(R.id.tvClose)
        val textViewDone = exitDialog
            .findViewById<TextView>(R.id.tvDone)
        textViewTitle.text = getString(R.string.app_name)
        textViewMessage.text = getString(R.string.message_exit_app)
        textViewCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                exitDialog.dismiss()
            }
        })
        // Confirming finishes the activity and then dismisses the dialog.
        textViewDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val i = Intent()
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                finish()
                exitDialog.dismiss()
            }
        })
        exitDialog.show()
    }

    // This method is used to show logout dialog
    private fun showLogoutDialog() {
        // Uses the same custom layout as the exit dialog, but is held only in a local, so
        // lifecycle callbacks do not dismiss it.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_custom)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val textViewTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val textViewMessage = dialog.findViewById<TextView>(R.id.tvOne)
        val textViewCancel = dialog.findViewById<TextView>(R.id.tvClose)
        val textViewDone = dialog.findViewById<TextView>(R.id.tvDone)
        textViewTitle.text = getString(R.string.app_name)
        textViewMessage.text = getString(R.string.message_logout)
        textViewCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
            }
        })
        // `cancel` closes this dialog before `logoutUser` shows the loading dialog, so the two are
        // never on screen together.
        textViewDone.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.cancel()
                logoutUser()
            }
        })
        dialog.show()
    }

    // Navigation Drawer_Activity onNavigationItemSelected listener
    // This method is used open selected pages using navigation drawer
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        val id = item.itemId
        // Fragment items call `updateTitle` and then swap the container. Passing true to
        // `updateTitle` hides every toolbar menu item; false keeps only the search entry.
        if (id == R.id.nav_home) {
            updateTitle(resources.getString(R.string.app_name), false)
            replaceFragment(HomeFragment(), "HomeFragment")
        } else if (id == R.id.nav_all_categories) {
            updateTitle(resources.getString(R.string.all_categories), false)
            replaceFragment(CategoryFragment(), "CategoryFragment")
        } else if (id == R.id.nav_wholesale_market) {
            updateTitle(getString(R.string.wholesale_market), false)
            replaceFragment(WholesaleMarketFragment(), "wholesalemarketFragment")
        } else if (id == R.id.nav_india_dic) {
            startActivity(Intent(this, AllCityActivity::class.java))
        } else if (id == R.id.nav_post_your_requirement) {
            updateTitle(resources.getString(R.string.submit_your_requirement), false)
            val intent = Intent(this, InquirySendActivity::class.java)
            intent.putExtra("TellUs", true)
            // Request code 123 is the one `onActivityResult` checks, to return to home after a
            // successful submission.
            startActivityForResult(intent, 123)
        } else if (id == R.id.nav_fevourite) {
            updateTitle(resources.getString(R.string.your_favorites), false)
            replaceFragment(FevouriteFragment(), "FevouriteFragment")
        } else if (id == R.id.nav_sell_on_textile_info_media) {
            // This only sets the title. `onCreate` hides the item, so it is not normally
            // reachable.
            updateTitle(resources.getString(R.string.sell_on_textile_infomedia), true)
        } else if (id == R.id.nav_buy_directory) {
            // Launches the other app through its launch intent when it is installed. Otherwise it
            // opens that app's store page.
            if (isPackageInstalled("com.textiledirectory")) {
                val intent: Intent =
                    packageManager.getLaunchIntentForPackage("com.textiledirectory")!!
                startActivity(intent)
            } else {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.textiledirectory")
                    )
                )
            }
        } else if (id == R.id.nav_help_support) {
            updateTitle(resources.getString(R.string.help_amp_support), false)
            replaceFragment(HelpSupportFragment(), "HelpSupportFragment")
        } else if (id == R.id.nav_share_app) {
            // Share, rate and support start an external intent and then reset the title and
            // fragment to home. The user returns to the home screen, not to a screen named after
            // the action.
            updateTitle(resources.getString(R.string.share_app), false)
            val sendIntent = Intent()
            sendIntent.setAction(Intent.ACTION_SEND)
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                resources.getString(R.string.app_name) + "\nWebsite : https://www.b2b-portal.example" +
                        "\nAndroid App : https://play.google.com/store/apps/details?id=" + packageName
                        + "\niphone App : https://apps.apple.com/au/app/b2b-portal/id0000000000"
            )
            sendIntent.setType("text/plain")
            startActivity(sendIntent)
            updateTitle(resources.getString(R.string.app_name), false)
            replaceFragment(HomeFragment(), "HomeFragment")
        } else if (id == R.id.nav_rate_us) {
            updateTitle(resources.getString(R.string.rate_us), false)
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                )
            )
            updateTitle(resources.getString(R.string.app_name), false)
            replaceFragment(HomeFragment(), "HomeFragment")
        } else if (id == R.id.nav_customer_support) {
            updateTitle(resources.getString(R.string.customer_support), false)
            // The number comes from the `support_contact` preference. `ACTION_DIAL` only fills in
            // the dialer, so no call permission is needed.
            val uri =
                "tel:" + PrefsHelper.getString(applicationContext, "support_contact")
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(uri)
            startActivity(intent)
            updateTitle(resources.getString(R.string.app_name), false)
            replaceFragment(HomeFragment(), "HomeFragment")
        } else if (id == R.id.nav_about_textile_infomedia) {
            updateTitle(resources.getString(R.string.about_textile_infomedia), false)
            openCustomTab("https://www.b2b-portal.example/about")
        } else if (id == R.id.nav_setting) {
            updateTitle(resources.getString(R.string.setting), false)
            replaceFragment(SettingFragment(), "SettingFragment")
        } else if (id == R.id.nav_inquire) {
            updateTitle(resources.getString(R.string.inquiries), true)
            replaceFragment(SellInquiryFragment(), "SellInquiryFragment")
        } else if (id == R.id.nav_manage_product) {
            updateTitle(resources.getString(R.string.manage_product), false)
            replaceFragment(SellProductFragment(), "SellProductFragment")
        } else if (id == R.id.nav_company_profile) {
            updateTitle(resources.getString(R.string.company_profile), false)
            replaceFragment(SellCompanyProfileFragment(), "SellCompanyProfileFragment")
        } else if (id == R.id.nav_seller_tools) {
            updateTitle(resources.getString(R.string.seller_tools), false)
            replaceFragment(SellerToolsFragment(), "SellerToolsFragment")
        } else if (id == R.id.nav_memer_ship) {
            updateTitle(resources.getString(R.string.premium_member_ship), false)
            openCustomTab("https://www.b2b-portal.example/premium-membership")
        } else if (id == R.id.nav_change_password) {
            updateTitle(getString(R.string.change_password), false)
            replaceFragment(ChangePasswordFragment(), "ChangePasswordFragment")
        } else if (id == R.id.nav_logout) {
            // Logout only shows the confirmation dialog here. The actual sign-out runs from that
            // dialog's confirm button.
            showLogoutDialog()
        }
        // The drawer is closed after every item, including those that leave for another activity.
        drawerLayout = findViewById(R.id.drawer)
        drawerLayout!!.closeDrawer(8388611)
        // Returning true marks the tapped item as the selected drawer entry.
        return true
    }

    /**
     * Favourite returns true without changing content, so it only becomes the selected tab. Home
     * swaps in a new home fragment, and search opens a separate activity. Any other id returns
     * false and is not selected.
     */
    private val navigationListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_favourite -> return@OnNavigationItemSelectedListener true
                R.id.navigation_home -> {
                    replaceFragment(HomeFragment(), "HomeFragment")
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_search -> {
                    startActivity(Intent(this@DrawerActivity, SearchActivity::class.java))
                    return@OnNavigationItemSelectedListener true
                }
            }
            false
        }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request 123 with `RESULT_OK` is handled. It checks the first drawer item and
        // restores the home title and fragment.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                navigationView!!.menu.getItem(0).isChecked = true
                updateTitle(resources.getString(R.string.app_name), false)
                replaceFragment(HomeFragment(), "HomeFragment")
            }
        }
    }


    /**
     * Back is handled in priority order: pop any back stack entries, then close an open drawer,
     * then return to home if the title is not the app name, and only then offer the exit dialog.
     * For example, from the help screen, the first Back shows home and the second shows the exit
     * dialog.
     */
    override fun onBackPressed() {
        val mDrawer = findViewById<DrawerLayout>(R.id.drawer)
        Logger.log("STACKCOUNT" + supportFragmentManager.backStackEntryCount + ":")
        val fm = supportFragmentManager
        if (fm.backStackEntryCount != 0) {
            // Each `popBackStack` queues one pop, so calling it `backStackEntryCount` times clears
            // the whole stack.
            for (i in 0 until fm.backStackEntryCount) {
                fm.popBackStack()
            }
        } else if (mDrawer.isDrawerOpen(8388611)) {
            mDrawer.closeDrawer(8388611)
        } else {
            if (!toolbar!!.title.toString()
                    .equals(resources.getString(R.string.app_name), ignoreCase = true)
            ) {
                val homeFragment: Fragment = HomeFragment()
                // Resetting the title to the app name is what lets the next Back press reach the
                // exit dialog. `updateTitle` is not called, so the toolbar menu items keep their
                // current visibility.
                toolbar!!.title = resources.getString(R.string.app_name)
                val transaction = supportFragmentManager
                    .beginTransaction()
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                transaction.replace(R.id.frame_haff, homeFragment).commit()
            } else {
                showExitDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drawer)
        ButterKnife.bind(this)
        // The toolbar is stored in the companion object before it is set as the action bar. The
        // card toolbar starts hidden.
        toolbar = findViewById(R.id.toolbar)
        val toolbarInquiry =
            findViewById<Toolbar>(R.id.toolbar_inqueiry)
        val toolbarfragment =
            findViewById<Toolbar>(R.id.toolbar_fragment)
        cardViewToolbar = findViewById(R.id.cardview_toolbar)
        cardViewToolbar!!.visibility = View.GONE
        setSupportActionBar(toolbar)
        drawerLayout = findViewById(R.id.drawer)
        userDetailsList = ArrayList()
        loadingDialog = LoadingDialog.create(this)
        // A placeholder so the `lateinit` dialog is initialised before `onPause` or `onDestroy`
        // can read it.
        exitDialog = Dialog(this)
        val navigation =
            findViewById<BottomNavigationView>(R.id.navigation)
        navigation.setOnNavigationItemSelectedListener(navigationListener)
        navigation.setFocusableInTouchMode(true)
        val navigationLayoutParams =
            navigation.getLayoutParams() as CoordinatorLayout.LayoutParams
        navigationLayoutParams.setBehavior(BottomNavigationBehavior())
        val toggle =
            ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
            )
        drawerLayout!!.addDrawerListener(toggle)
        toggle.syncState()
        // The default drawer indicator is turned off in favour of a custom icon. Because of that,
        // the navigation click listener below has to open and close the drawer itself.
        toggle.setDrawerIndicatorEnabled(false)
        toggle.setHomeAsUpIndicator(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.menu,
                this.theme
            )
        )
        toggle.setToolbarNavigationClickListener {
            if (drawerLayout!!.isDrawerVisible(8388611)) drawerLayout!!.closeDrawer(8388611) else drawerLayout!!.openDrawer(
                8388611
            )
        }
        navigationView = findViewById(R.id.nav_view)
        navigationView!!.setNavigationItemSelectedListener(this)
        menu = navigationView!!.getMenu()
        navigationView!!.setItemIconTintList(null)
        // These two drawer items are hidden from the start.
        menu!!.findItem(R.id.nav_sell_on_textile_info_media).isVisible = false
        menu!!.findItem(R.id.nav_setting).isVisible = false
        // Built here so that the logout path has the database helper available.
        databaseHelper = Database_Helper(applicationContext)
        val headerview = navigationView!!.getHeaderView(0)

        userLayout = headerview.findViewById(R.id.linear_user)
        buttonLayout = headerview.findViewById(R.id.linear_button)
        emailText = headerview.findViewById(R.id.txt_email)
        companyText = headerview.findViewById(R.id.txt_company_name)
        nameText = headerview.findViewById(R.id.txt_user_name)
        loginButton = headerview.findViewById(R.id.btn_login)
        registerButton = headerview.findViewById(R.id.btn_register)
        editImage = headerview.findViewById(R.id.img_edit)
        headerLayout = headerview.findViewById(R.id.linear_header)

        // All four header views send their taps to `onClick` below.
        loginButton.setOnClickListener(this)
        registerButton.setOnClickListener(this)
        editImage.setOnClickListener(this)
        headerLayout.setOnClickListener(this)
        // The home fragment is placed on every `onCreate`, including when the activity is
        // recreated.
        replaceFragment(HomeFragment(), "HomeFragment")
    }

    // Create Option Menu....
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // At first only the search entry is visible. `updateTitle` changes these same three items
        // later.
        menuInflater.inflate(R.menu.filter_search_menu, menu)
        searchMenu = menu
        searchMenu!!.findItem(R.id.nav_search).isVisible = true
        searchMenu!!.findItem(R.id.action_filter).isVisible = false
        searchMenu!!.findItem(R.id.action_search).isVisible = false
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing a dialog that is still showing stops it from outliving the activity's window.
        if (exitDialog.isShowing) {
            exitDialog.dismiss()
        }
    }

    // Option Menu items Listner....
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Filter and search are passed to the current fragment only when it is an inquiry or
        // follow-up fragment; otherwise they do nothing. The call still falls through to `super`,
        // which the drawer toggle does not need because it uses its own click listener.
        val id = item.itemId
        if (id == R.id.action_filter) {
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.frame_haff)
            if (currentFragment is SellInquiryFragment) {
                currentFragment.openDateFilter()
            } else if (currentFragment is FollowUpFragment) {
                currentFragment.openDateFilter()
            }
        }
        if (id == R.id.action_search) {
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.frame_haff)
            if (currentFragment is SellInquiryFragment) {
                currentFragment.openSearchFilter()
            } else if (currentFragment is FollowUpFragment) {
                currentFragment.openSearchFilter()
            }
        }
        if (id == R.id.nav_search) {
            startActivity(Intent(this, SearchActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onPause() {
        super.onPause()
        // Also runs on every pause, so the exit dialog never survives a trip to another screen.
        if (exitDialog.isShowing) {
            exitDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // The user details are fetched again on every resume, which refreshes preferences and the
        // header after returning from other screens. Offline, the header keeps whatever it last
        // showed.
        if (NetworkUtil.isNetworkAvailable(this)) {
            fetchUserDetails()
        }
    }

    // This Method is used to replace Fragments................
    fun replaceFragment(`fragment`: Fragment?, TAG: String?) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        transaction.replace(R.id.frame_haff, fragment!!, TAG).commit()
    }

    // updating the title on toolbar
    fun setActionBarTitle(title: String?) {
        // Sets only the title. Unlike `updateTitle`, it leaves the toolbar menu items as they are.
        toolbar!!.title = title
    }

    // This method is used to update title and toolbar button
    fun updateTitle(title: String?, update: Boolean) {
        toolbar!!.title = title
        if (update) {
            searchMenu!!.findItem(R.id.action_filter).isVisible = false
            searchMenu!!.findItem(R.id.nav_search).isVisible = false
            searchMenu!!.findItem(R.id.action_search).isVisible = false
        } else {
            searchMenu!!.findItem(R.id.nav_search).isVisible = true
            searchMenu!!.findItem(R.id.action_filter).isVisible = false
            searchMenu!!.findItem(R.id.action_search).isVisible = false
        }
    }


    override fun onClick(view: View?) {
        // Login opens the seller login screen with request 456. Register opens `LoginActivity`
        // with the `REGISTER` extra and request 789.
        if (view == loginButton) {
            startActivityForResult(
                Intent(this, SellerLoginActivity::class.java),
                456
            )
        } else if (view == registerButton) {
            startActivityForResult(Intent(this, LoginActivity::class.java).putExtra("REGISTER", true), 789)
        } else if (view == editImage) {
            // Edit closes the drawer, then shows the company profile with the search entry
            // visible.
            drawerLayout!!.closeDrawer(8388611)
            updateTitle(
                resources.getString(R.string.company_profile),
                false
            )
            replaceFragment(SellCompanyProfileFragment(), "SellCompanyProfileFragment")
        }else if(view == headerLayout){
            // A tap anywhere on the header does the same as tapping the edit icon.
            editImage.performClick()
        }
    }

    companion object {
        /**
         * Kept in the companion object, so these views are shared static state holding the most
         * recently created activity's views.
         */
        var toolbar: Toolbar? = null
        var cardViewToolbar: CardView? = null

        // Device information's
        @JvmStatic
        fun getDeviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return if (model.startsWith(manufacturer)) {
                toTitleCase(model)!!
            } else toTitleCase(manufacturer) + " " + model
        }

        @JvmStatic
        fun getDeviceIp(): String? {
            try {
                val en =
                    NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val intf = en.nextElement()
                    val enumIpAddr =
                        intf!!.inetAddresses
                    while (enumIpAddr.hasMoreElements()) {
                        val inetAddress =
                            enumIpAddr.nextElement()
                        if (!inetAddress!!.isLoopbackAddress && inetAddress is Inet4Address) {
                            return inetAddress.hostAddress
                        }
                    }
                }
            } catch (ex: SocketException) {
                ex.printStackTrace()
            }
            return null
        }

        // Capitalizes the first letter of each word; null or empty input is returned as is
        private fun toTitleCase(str: String?): String? {
            if (TextUtils.isEmpty(str)) {
                return str
            }
            val arr =
                str!!.toCharArray()
            // Only whitespace re-arms `capitalizeNext`, and non-letters pass through without using
            // it up. Letters after the first are never lowercased. For example, "1st  gen" becomes
            // "1St  Gen": the '1' is kept and the flag stays set, so 's' becomes 'S', and 'g' is
            // capitalised after the spaces.
            var capitalizeNext = true
            val phrase = StringBuilder()
            for (c in arr) {
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c))
                    capitalizeNext = false
                    continue
                } else if (Character.isWhitespace(c)) {
                    capitalizeNext = true
                }
                phrase.append(c)
            }
            return phrase.toString()
        }
    }
}
