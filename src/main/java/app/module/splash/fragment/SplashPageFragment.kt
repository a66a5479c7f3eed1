/*
 * Shows a single SplashPage that newInstance stores as a Serializable in the fragment arguments
 * under EXTRA_PAGE; onViewCreated reads it back and fills the image, title and description views.
 * Arguments survive recreation of the fragment by the system, while listener is a plain field set
 * only in newInstance, so a recreated fragment has it null.
 */
package app.module.splash.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.module.splash.model.SplashPage
import com.android.tbding.R

/**
 * One guide page: its image, title and description.
 */
class SplashPageFragment : Fragment() {

    interface Listener

    var listener: Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_splash_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrongly typed argument returns early, leaving the layout's default content.
        val page = arguments?.getSerializable(EXTRA_PAGE) as? SplashPage ?: return
        // The !! throws if the layout lacks any of these view ids.
        view.findViewById<ImageView>(R.id.iv_guide_image)!!.setImageResource(page.image)
        view.findViewById<TextView>(R.id.tv_guide_title)!!.text = page.title
        view.findViewById<TextView>(R.id.tv_guide_description)!!.text = page.description
    }

    companion object {
        const val EXTRA_PAGE = "extra_splash_page"

        fun newInstance(page: SplashPage, listener: Listener?): SplashPageFragment {
            val fragment = SplashPageFragment()
            fragment.arguments = Bundle().apply { putSerializable(EXTRA_PAGE, page) }
            fragment.listener = listener
            return fragment
        }
    }
}
