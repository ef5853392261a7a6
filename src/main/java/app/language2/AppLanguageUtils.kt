/*
 * Switches the app's resources to English or Hindi, the only two codes mapped. applyLanguage
 * resolves a code to a Locale, falling back to English. It applies that locale to the given
 * context and, when it differs, to its application context. savedLanguage reads the stored choice,
 * defaulting to en.
 */
package app.language2

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import app.base.BaseApplication
import app.cache.KevaRepoManager
import tracking.report.EventReporter
import com.bytedance.common.utility.Logger
import java.util.Locale

object AppLanguageUtils {
  private val localesByCode: MutableMap<String, Locale> = HashMap()
  private val sp by lazy { KevaRepoManager.openRepo(BaseApplication.instance, "language_sp") }
  val savedLanguage: String
    get() = sp.keva.getString("language_sp", "en") ?: "en"

  private val english: Locale = Locale.ENGLISH
  private val hindi: Locale = Locale("hi")

  init {
    localesByCode["en"] = english
    localesByCode["hi"] = hindi
  }

  private fun applyLocale(context: Context, locale: Locale) {
    val resources = context.resources
    val currentLocale = if (EventReporter.isSdkAtLeast(Build.VERSION_CODES.N)) resources.configuration.locales.get(0) else resources.configuration.locale
    // Skips every update, including the process default locale, when the current primary locale
    // already matches.
    if (currentLocale == locale) return
    Locale.setDefault(locale)
    val configuration = Configuration(resources.configuration)
    if (EventReporter.isSdkAtLeast(Build.VERSION_CODES.N)) {
      // The linked set keeps the chosen locale first and drops its duplicate from the system list;
      // for example, hi with defaults [en, hi] gives [hi, en].
      val set = linkedSetOf(locale)
      val defaultLocales = LocaleList.getDefault()
      set += List(defaultLocales.size()) { defaultLocales.get(it) }
      configuration.setLocales(LocaleList(*set.toTypedArray()))
    } else if (EventReporter.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
      configuration.setLocale(locale)
    }
    else {
      configuration.locale = locale
    }
    // updateConfiguration changes this context's Resources in place for later lookups.
    resources.updateConfiguration(configuration, resources.displayMetrics)
  }

  @JvmStatic
  fun applyLanguage(context: Context, lang: String?) {
    val locale = getLocale(lang)
    applyLocale(context, locale ?: english)
    val appContext = context.applicationContext
    if (appContext !== context) {
      Logger.i("AppLanguageUtils", "appContext!== context")
      applyLocale(appContext, locale ?: english)
    }
  }

  fun isSupportedLanguage(lang: String): Boolean = lang in localesByCode

  fun getLocale(lang: String?): Locale? = localesByCode[lang]
}
