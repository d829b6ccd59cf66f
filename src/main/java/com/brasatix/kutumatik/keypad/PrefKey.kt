/*
 * Stores and reads string and integer settings in the "SETTINGS" preferences, keyed by the entry
 * name plus a suffix. Each value is AES-encrypted after being prefixed with a salt built from the
 * device's Android ID. The salt is stripped again on read.
 */
package com.brasatix.kutumatik.keypad

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.widget.Toast
import lib.utils.crypto.aes.AESUtils

// Settings entries stored encrypted and salted with the device's Android ID.
enum class PrefKey {
    SON_SAYFA,
    LISANS_,
    LISANSTOKEN_,
    GENN;

    private fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)

    private fun showLicenseNotice(context: Context) {
        Toast.makeText(
            context,
            "LİSANSINIZI GÜNCELLEMENİZ GEREKMEKTEDİR",
            Toast.LENGTH_SHORT
        ).show()
    }

    fun getString(context: Context, def: String, postFix: String, contentResolver: ContentResolver): String {
        return try {
            // A missing key falls back to the encrypted default, which decrypts to the default
            // itself with no salt to strip.
            AESUtils.decrypt(
                getPrefs(context)
                    .getString(name + postFix, AESUtils.encrypt(def))
            ).replace(buildSalt(contentResolver), "")
        } catch (e: Exception) {
            e.printStackTrace()
            showLicenseNotice(context)
            return def
        }
    }

    fun putString(context: Context, value: String, postFix: String, contentResolver: ContentResolver) {
        getPrefs(context).edit()
            .putString(
                name + postFix,
                AESUtils.encrypt(buildSalt(contentResolver) + value)
            )
            .apply()
    }

    /**
     * The value is stored as its decimal string.
     */
    fun putInt(context: Context, value: Int, postFix: String, contentResolver: ContentResolver) {
        putString(context, value.toString(), postFix, contentResolver)
    }

    @SuppressLint("HardwareIds")
    private fun buildSalt(resolver: ContentResolver) =
        "_________________" + (Settings.Secure.getString(
            resolver,
            Settings.Secure.ANDROID_ID
        ) ?: "") +
                "_________________"

    fun getInt(context: Context, def: Int = 0, postFix: String = "", contentResolver: ContentResolver): Int {
        return try {
            // A value stored under another Android ID keeps its salt after the replace, so toInt
            // throws and the default is returned. The same happens for any non-numeric stored
            // text.
            getString(context, def.toString(), postFix, contentResolver).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            def
        }
    }
}
