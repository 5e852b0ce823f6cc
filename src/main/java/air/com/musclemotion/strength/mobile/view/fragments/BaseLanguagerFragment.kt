/*
 * Base fragment that builds the language buttons and applies the chosen language. ru, en, pt and
 * es are always listed; de and ko are listed only when AppUtils allows them, and their buttons are
 * hidden otherwise. Each button's click calls updateLanguagesBtns, which shows the name, switches
 * the locale, passes the code to the presenter and highlights the matching row, then calls the
 * onLanguageSelected hook. onViewCreated must run before any selection because languagesModels is
 * lateinit.
 */
package air.com.musclemotion.strength.mobile.view.fragments

import air.com.musclemotion.R
import air.com.musclemotion.interfaces.presenter.IBaseLanguagePA
import air.com.musclemotion.utils.AppUtils
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Base layer for language selection code shared by subclasses
 */
abstract class BaseLanguagerFragment<T : IBaseLanguagePA.VA> : BasePlansAndWorkoutsFragment<T>() {

    /**
     * Filled in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var languagesModels: MutableList<LanguageModel>
    /**
     * Dereferenced with !! in showSelectedLanguage, so a subclass must assign it before
     * applyLanguage runs.
     */
    var languageClickableName : TextView? = null
    var container : ViewGroup? = null

    private var isLanguageChanged: Boolean = false

    /**
     * Set app language per code
     */
    private fun setAppLanguage(languageName: String) {
        // Built from the bare code, so "pt" gives a language-only locale with no region.
        var myLocale: Locale? = Locale(languageName)
        Locale.setDefault(myLocale)

        val config = Configuration(this.resources.configuration)
        config.setLocale(myLocale)

        var originalMetrics: DisplayMetrics? = activity?.resources?.displayMetrics
        // Both application and activity resources are updated so strings from either context
        // follow the new locale; nothing happens while the fragment has no activity.
        activity?.applicationContext?.resources?.updateConfiguration(config, originalMetrics)
        activity?.resources?.updateConfiguration(config, originalMetrics)
    }

    /**
     * Show name of selected language
     */
    private fun showSelectedLanguage(languageCode: String) {
        languageClickableName!!.text = getLanguageByCode(languageCode)
    }

    /**
     * The name is looked up before saveLanguageToApp, so it still uses the strings of the previous
     * locale.
     */
    open fun applyLanguage(languageCode: String) {
        showSelectedLanguage(languageCode)
        saveLanguageToApp(languageCode)
    }

    open fun onLanguageSelected() {

    }

    /**
     * Unknown codes fall back to the English label; for example, "fr" gives R.string.en.
     */
    fun getLanguageByCode(languageCode: String): String {
        return when (languageCode) {
            "ru" -> getString(R.string.ru)
            "en" -> getString(R.string.en)
            "pt" -> getString(R.string.pt)
            "es" -> getString(R.string.es)
            "de" -> getString(R.string.de)
            "ko" -> getString(R.string.ko)
            else -> getString(R.string.en)
        }
    }

    /**
     * btn must contain R.id.name and R.id.flag children. Building the LanguageModel sets the flag,
     * the label and the click listener at once.
     */
    fun initLanguageItem(languageCode: String, btn: View, @DrawableRes flagIcon: Int) : LanguageModel {
        val name = btn.findViewById<TextView>(R.id.name)
        val flag = btn.findViewById<ImageView>(R.id.flag)
        return LanguageModel(languageCode, btn, name, flag, flagIcon)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val english = initLanguageItem("en", view.findViewById(R.id.en_btn), R.drawable.england_flag)
        // The list order is ru, en, pt, es, with de and ko appended when allowed; the pt entry
        // uses the pl_btn view.
        languagesModels = mutableListOf(
                initLanguageItem("ru", view.findViewById(R.id.rus_btn), R.drawable.russia_flag),
                english,
                initLanguageItem("pt", view.findViewById(R.id.pl_btn), R.drawable.brazil_flag),
                initLanguageItem("es", view.findViewById(R.id.es_btn), R.drawable.spain_flag)
        )
        if (AppUtils.canUseGerman()) {
            languagesModels.add(initLanguageItem("de", view.findViewById(R.id.de_btn), R.drawable.german_flag))
        } else {
            view.findViewById<View>(R.id.de_btn).visibility = View.GONE
        }

        if (AppUtils.canUseKorean()) {
            languagesModels.add(initLanguageItem("ko", view.findViewById(R.id.ko_btn), R.drawable.korean_flag))
        } else {
            view.findViewById<View>(R.id.ko_btn).visibility = View.GONE
        }
    }

    /**
     * Apply locale and pass selected language's code to presenter
     */
    fun saveLanguageToApp(languageCode: String) {
        setAppLanguage(languageCode)
        getPresenter()?.saveLanguage(languageCode)
    }

    /**
     * Update containers' colors for the chosen language
     * and show its name
     */
    fun updateLanguagesBtns(languageCode: String) {
        applyLanguage(languageCode)
        selectedNewLanguage = languageCode
        // A null initialLanguage gives false; for example, initial "en" with "ru" chosen gives
        // true.
        isLanguageChanged = initialLanguage?.let {
            it != languageCode
        }?:false
        languagesModels.forEach {
            if (it.languageCode == languageCode) {
                // -1 marks a color not yet resolved, so each color is fetched once on the first
                // selection and then reused; requireActivity throws if the fragment is detached.
                if (selectedBackgroundColor == -1) {
                    selectedBackgroundColor = ContextCompat.getColor(requireActivity(), R.color.transparent)
                }
                it.setBackgroundColor(selectedBackgroundColor)

                if (selectedTextColor == -1) {
                    selectedTextColor = ContextCompat.getColor(requireActivity(), R.color.selected_language_text)
                }
                it.setTextColor(selectedTextColor)
            } else {
                // Every row not chosen is reset, so only one row stays highlighted.
                it.setBackgroundColor(Color.TRANSPARENT)
                it.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Holds the last code passed to updateLanguagesBtns; outside code can read it but not set it.
     */
    var selectedNewLanguage: String? = null
        private set
    private var initialLanguage: String? = null
    private var selectedBackgroundColor = -1
    private var selectedTextColor = -1

    /**
     * Declared inner so init can call getLanguageByCode and updateLanguagesBtns on the enclosing
     * fragment.
     */
    inner class LanguageModel(val languageCode: String, val container: View, val nameTV: TextView, flagView: ImageView, @DrawableRes flagIcon: Int) {
        init {
            flagView.setImageResource(flagIcon)
            nameTV.text = getLanguageByCode(languageCode)
            container.setOnClickListener {
                // Highlighting and saving finish before the subclass hook runs.
                updateLanguagesBtns(languageCode)
                onLanguageSelected()
            }
        }

        fun setBackgroundColor(color: Int) {
            container.setBackgroundColor(color)
        }

        fun setTextColor(color: Int) {
            nameTV.setTextColor(color)
        }
    }
}
