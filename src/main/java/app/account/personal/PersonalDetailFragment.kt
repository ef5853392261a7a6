/*
 * Shows the signed-in user's avatar, nickname, class, board, masked phone and linked-login icons,
 * all read afresh from the in-memory user in UserRepository, and routes taps on eight rows to
 * dialogs, sub-pages or PhotoGotWrapper. refreshUI repaints every field: it runs once in
 * onActivityCreated, on each onResume, and on every UserDataChangedEvent. EventBus delivers those
 * events only between onStart and onStop, because that is when the fragment is registered. A name
 * change goes through submitName, which shows the loading view and sends a save request on the
 * network scheduler with one retry. The outcome reaches the success and error consumers on the
 * main thread. Account events and back presses both end in popBackOrFinish, which clears the
 * shared view model's input code and then pops the back stack or finishes the activity.
 */
package app.account.personal

import account.dialog.AvatarMenuDialog
import account.profile.NameInputDialog
import account.session.AccountStore.INSTANCE as AccountStore
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.account.repository.UserRepository.shared as UserRepository
import app.base.BaseApplication
import f.a.b.j.model.Tag as AccountEvent
import app.events.account.UserDataChangedEvent
import app.base.page.BaseFragment
import app.common.result.ExecutorHub
import tracking.report.EventReporter
import app.util.NetworkUtils
import app.view.effect.ViewUtils
import app.homework.dialog.ConfirmDialog
import app.homework.invitecode.InviteCodeInputViewModel
import app.homework.photo.PhotoGotWrapper.INSTANCE as PhotoGotWrapper
import app.homework.solve.R
import app.service.registry.ServiceRegistry
import app.toast.ToastUtils
import app.user.dao.UserEntity
import com.bytedance.common.utility.Logger
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.model_user.proto.`Model_User$UserInfo`
import com.welsato.h.service.proto.Pb_In_Service
import com.welsato.h.user.proto.`PB_User$SaveUserReq`
import com.fenrozo.business.account.login.page.BindingPhoneActivity
import com.fenrozo.business.account.userinfo.page.PersonalActivity
import com.fenrozo.common.uistandard.loading.CommonLoadingView
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.account.IUserService
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tracking.page.PageInfo
import tracking.page.TrackEvent

/**
 * Used as the log tag and also as the key under which submitName registers its save subscription
 * with addDisposable.
 */
private const val TAG = "account-PersonalDetailFragment"

class PersonalDetailFragment : BaseFragment() {

    /**
     * Obtained from the host activity's ViewModelProvider, so every fragment of that activity
     * shares this instance; popBackOrFinish clears its inputCode.
     */
    lateinit var viewModel: InviteCodeInputViewModel

    override fun fragmentLayoutId(): Int {
        return R.layout.`as`
    }

    /**
     * Needs a live view, since requireView throws otherwise. It reads getMemUser() for each field,
     * so it always shows the repository's current state.
     */
    fun refreshUI() {
        Logger.i(TAG, "refreshUI, avatar: ${UserRepository.getMemUser().avatar}")
        val avatarPath = UserRepository.getMemUser().avatar
        Logger.i(TAG, "loadAvatar begin: $avatarPath")

        if (avatarPath == null || avatarPath.isEmpty()) {
            Logger.i(TAG, "loadAvatar avatarPath empty")
            val uri = Uri.parse("res://" + BaseApplication.instance.packageName + "/" + R.drawable.jz)
            val imageRequest = with(Fresco.newDraweeControllerBuilder()) {
                setUri(uri)
                setTapToRetryEnabled(true)
                build()
            }
            requireView().findViewById<SimpleDraweeView>(R.id.gz).setController(imageRequest)
        } else {
            if (avatarPath.isNotEmpty()) {
                Logger.i(TAG, "loadAvatar in: $avatarPath")
                val uri = Uri.parse(avatarPath)
                val imageRequest = with(Fresco.newDraweeControllerBuilder()) {
                    setUri(uri)
                    setTapToRetryEnabled(true)
                    // Only a remote avatar gets an ImageLoadListener. The bundled fallback has
                    // none.
                    setControllerListener(ImageLoadListener(this@PersonalDetailFragment, avatarPath))
                    build()
                }
                requireView().findViewById<SimpleDraweeView>(R.id.gz).setController(imageRequest)
            }
            Logger.i(TAG, "loadAvatar end: $avatarPath")
        }

        val name = UserRepository.getMemUser().nickName
        val nameView: TextView? = requireView().findViewById(R.id.a94)
        nameView?.text = name


        // The class id is turned into a string resource by IUserService and resolved to text
        // through EventReporter.resolveString.
        val classId = UserRepository.getMemUser().stuClass
        val classText = requireView().findViewById<TextView>(R.id.a6w)
        if (classText != null) {
            classText.setTextColor(classText.resources.getColor(R.color.b0))
            classText.text = EventReporter.resolveString(ServiceRegistry.getService(IUserService::class.java).getClassResId(classId))
        }

        val boardId = UserRepository.getMemUser().stuBoard
        val boardText = requireView().findViewById<TextView>(R.id.a6j)
        if (boardText != null) {
            boardText.setTextColor(boardText.resources.getColor(R.color.b0))
            // A null board id skips the service and shows R.string.br instead.
            boardText.text = EventReporter.resolveString(boardId?.let {
                ServiceRegistry.getService(IUserService::class.java).getBoardResId(
                    it
                )
            } ?: R.string.br)
        }

        // The profile phone wins; AccountStore.mobile is used only when the profile phone is null
        // or empty.
        var oriPhone = UserRepository.getMemUser().phone
        if (oriPhone.isNullOrEmpty()) {
            oriPhone = AccountStore.mobile
        }

        Logger.d(TAG, "refreshUI, telecom CountryCode: ${AccountStore.telecomCode}")
        // Puts a space after every occurrence of the telecom code, e.g. code "+91" turns
        // "+919876543210" into "+91 9876543210".
        if (AccountStore.telecomCode.isNotEmpty()) {
            oriPhone = oriPhone?.replace(AccountStore.telecomCode, "${AccountStore.telecomCode} ")
        }

        val phone = requireView().findViewById<TextView>(R.id.a9f)
        // If no number is available, placeholder R.string.a9 is shown in colour b0; otherwise the
        // masked number is shown in colour j5.
        if (oriPhone.isNullOrEmpty()) {
            phone?.setText(getString(R.string.a9))
            phone?.setTextColor(resources.getColor(R.color.b0))
        } else {
            var dest  = oriPhone
            // Hide four digits, starting seven characters from the end
            if (oriPhone!!.length >= 7) {
                // E.g. "+91 9876543210" has length 14, so first = 7 and indices 7 to 10 are
                // replaced, giving "+91 987****210". Strings shorter than 7 are shown unmasked.
                val first = oriPhone!!.length - 7
                dest = oriPhone.replaceRange(first, first + 4, "****").toString()
            }
            phone?.text = dest

            phone?.setTextColor(resources.getColor(R.color.j5))
        }

        // Each linked-login icon is shown only when its flag equals exactly 1; any other value
        // removes the view from the layout with GONE.
        if (UserRepository.getMemUser().googleLogin == 1) {
            requireView().findViewById<SimpleDraweeView>(R.id.h5).setImageResource(R.drawable.c1)
        } else {
            requireView().findViewById<SimpleDraweeView>(R.id.h5).visibility = View.GONE
        }
        if (UserRepository.getMemUser().facebookLogin == 1) {
            requireView().findViewById<SimpleDraweeView>(R.id.h3).setImageResource(R.drawable.c0)
        } else {
            requireView().findViewById<SimpleDraweeView>(R.id.h3).visibility = View.GONE
        }
    }


    /**
     * The view model is scoped to the activity rather than to this fragment, so input code state
     * outlives a sub-page switch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            viewModel = ViewModelProvider(it,
                ViewModelProvider.NewInstanceFactory()
            ).get(InviteCodeInputViewModel::class.java)
        }
    }

    /**
     * A true argument gives a zero-width border and false gives 0.5 before ViewUtils.toPixels. The
     * colour is always R.color.ja, and the new circle params replace any rounding already on the
     * avatar view.
     */
    fun setAvatarBorder(greenBorder: Boolean) {
        val width = when(greenBorder) {
            true -> 0F
            else -> 0.5F
        }
        val rp = RoundingParams.asCircle()
        rp.borderColor = ContextCompat.getColor(BaseApplication.instance,R.color.ja)
        rp.borderWidth = ViewUtils.toPixels(BaseApplication.instance,width)
        requireView().findViewById<SimpleDraweeView>(R.id.gz).hierarchy.roundingParams = rp
    }

    /**
     * Attaches the toolbar back action and the shared clickListener to the eight rows, then paints
     * once. clickListener dispatches by id, so a row added here also needs a branch there.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<CommonToolBar>(R.id.a5k).setLeftIconClick(FinishParentFragmentAction(this))


        requireView().findViewById<LinearLayout>(R.id.qb)?.setOnClickListener(clickListener)
        requireView().findViewById<LinearLayout>(R.id.qk)?.setOnClickListener(clickListener)
        requireView().findViewById<LinearLayout>(R.id.qe)?.setOnClickListener(clickListener)
        requireView().findViewById<LinearLayout>(R.id.qd)?.setOnClickListener(clickListener)
        requireView().findViewById<LinearLayout>(R.id.qm)?.setOnClickListener(clickListener)
        requireView().findViewById<LinearLayout>(R.id.q_)?.setOnClickListener(clickListener)
        requireView().findViewById<LinearLayout>(R.id.q9)?.setOnClickListener(clickListener)
        requireView().findViewById<LinearLayout>(R.id.qr)?.setOnClickListener(clickListener)

        refreshUI()
    }

    /**
     * Menu choices map to PhotoGotWrapper: take photo goes through checkLoginStateWithTarget, view
     * photo through clearLoginState, album through checkLoginState. Cancel does nothing.
     * fragmentManager!! throws if the fragment is detached.
     */
    fun showMenu() {
        val menu = AvatarMenuDialog().apply {
            setListener(object : AvatarMenuDialog.Listener{
                override fun onImmediatelyTakePhoto() {
                    checkLoginStateWithTarget()
                }
                override fun onViewPhoto() {
                    clearLoginState()
                }
                override fun onSelectFromAlbum() {
                    checkLoginState()
                }
                override fun onCancel() {
                }

            })
        }
        menu.show(fragmentManager!!, "menu")
    }

    /**
     * Only AccountStore.mobile is checked here, not the profile phone that refreshUI may display.
     * An empty value opens binding in "bind_new_phone" mode; otherwise a confirm dialog offers
     * BindPhoneAction on the negative button and UpdateUserAction on the positive one.
     */
    fun onPhoneClick() {
        if (AccountStore.mobile.isEmpty()) {
            //没有绑定
            BindingPhoneActivity.start(BaseApplication.instance, "bind_new_phone")
        } else  {
            val dialog = ConfirmDialog()
            val fm = fragmentManager!!
            dialog.setTitle(null, null, BaseApplication.instance.getString(R.string.aq))
            dialog.setNegativeButton(R.string.ar, null, BindPhoneAction(dialog, this))
            dialog.setPositiveButton(R.string.bg, null, UpdateUserAction(dialog))
            dialog.show(fm,"")
        }
    }

    /**
     * Built as a field initializer, so it exists before onActivityCreated attaches it. Views whose
     * id is not listed are ignored.
     */
    val clickListener = View.OnClickListener {
        when(it?.id) {
            R.id.qb -> { showMenu()}
            R.id.qk -> { showNameEditDialog() }
            R.id.qe -> { openPrivacySettings() }
            R.id.qd -> { openAccountSettings() }
            R.id.qm -> { onPhoneClick()}
            R.id.q_ -> { openProfilePage() }
            R.id.q9 -> {openSubPage()}
            R.id.qr -> { showLogoutDialog() }
        }
    }

    /**
     * Here the negative button (R.string.bf) is the one that logs out, dismissing after the logout
     * call; the positive button only dismisses.
     */
    fun showLogoutDialog() {
        val dialog = ConfirmDialog()
        val fm = fragmentManager!!

        dialog.setTitle(null, R.string.bi, null)
        dialog.setNegativeButton(R.string.bf, null, {
            ServiceRegistry.getService(ILoginService::class.java).logout(BaseApplication.instance, this)
            dialog.dismiss()
        })
        dialog.setPositiveButton(R.string.bg, null, {
            dialog.dismiss()
        })
        dialog.show(fm,"")
    }

    /**
     * An unchanged name returns without any network or tracking work. Offline, it shows a toast
     * and reports network_fail, and nothing is sent.
     */
    fun submitName(name: String) {
        Logger.i(TAG, "doSubmitName")
        if (UserRepository.getMemUser().nickName.equals(name)) {
            return
        }

        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
            showNetworkError()
            return
        }

        val userEntity = UserEntity(0L, null, null, null, null, null, null, name, null, null, null, null, null, null, null, null, 65535 and 128.inv()) // every field defaults except nickName
        val nickName = userEntity.nickName
        val userId = AccountStore.userId
        Logger.d(TAG, "saveUserData, entry, userid:$userId")
        val userInfo = `Model_User$UserInfo`()
        userInfo.userId = userId
        userInfo.nickName = nickName

        // Tracking falls back to "" for the name, "en" for the language and 0 for the board when
        // those are null.
        val nickN = userInfo.nickName?: ""
        val trackEvent = TrackEvent.create("me_page_change")
        trackEvent.putString("name", nickN)
        trackEvent.putString(
            "app_lan",
            UserRepository.getMemUser().language ?: "en"
        )
        val boardId = UserRepository.getMemUser().stuBoard
        trackEvent.putInt("board", boardId?.toInt() ?: 0)
        trackEvent.putInt("class", UserRepository.getMemUser().stuClass)
        EventReporter.report(
            this, trackEvent
        )
        // The loading view is shown before the request; hideLoadingView and onStop turn it off
        // again, and each does nothing if the view is absent.
        val loadingView = requireView().findViewById<CommonLoadingView?>(R.id.st)
        if (loadingView != null) loadingView.isLoading = true
        val request = `PB_User$SaveUserReq`()
        request.userInfo = userInfo
        // retry(1L) resubscribes once on error, so the save can be sent twice before the error
        // consumer sees a failure. Both consumers receive false as their last argument.
        addDisposable(
            TAG,
            Pb_In_Service.saveUserRxJava(request)
                .retry(1L)
                .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    PersonalDetailSaveSuccessConsumer(
                        this,
                        userEntity,
                        userId,
                        false
                    ),
                    PersonalDetailSaveErrorConsumer(this, false)
                )
        )
    }

    /**
     * Both methods look up the loading view on every call; requireView makes them throw once the
     * view is destroyed.
     */
    fun hideLoading() = hideLoadingView()

    fun hideLoadingView() {
        val loadingView = requireView().findViewById<CommonLoadingView?>(R.id.st)
        if (loadingView != null) {
            loadingView.isLoading = false
        }
    }

    /**
     * The prefill comes from the displayed name text, not the repository. The emptiness check runs
     * on the untrimmed value, and the dialog is dismissed in every case.
     */
    fun showNameEditDialog() {
        val dialog = NameInputDialog()
        val oldNameText = requireView().findViewById<TextView?>(R.id.a94)
        val oldName = oldNameText?.getText()?.toString()
        dialog.initialText = oldName

        dialog.setResultCallback { success, value ->
            if (success) {
                Logger.d(TAG, "input: $value")
                if (value.isNotEmpty()) {
                    submitName(value.trim())
                }
            }
            dialog.dismiss()
        }
        val fm = fragmentManager!!
        dialog.show(fm, "input")
    }

    /**
     * The safe cast silently does nothing outside PersonalActivity. The hard casts in
     * openPrivacySettings and openAccountSettings throw ClassCastException there instead.
     */
    fun openProfilePage() {
        val subPage = LinkedAccountsFragment()
        (activity as? PersonalActivity)?.switchFragment(subPage)
    }

    fun openPrivacySettings() {
        var settingPage = PersonalSelectClassFragment.launcher.createInstance(true)

        (activity as PersonalActivity).switchFragment(settingPage)
    }

    fun openAccountSettings() {
        var accountSubPage = PersonalSelectBoardFragment.factory.newInstance(true)

        (activity as PersonalActivity).switchFragment(accountSubPage)
    }

    fun openSubPage() {
        val accountSecurityFragment = AccountSecurityFragment()

        (activity as? PersonalActivity)?.switchFragment(accountSecurityFragment)
    }

    /**
     * Clears inputCode before leaving so the shared view model holds no stale code. An empty back
     * stack finishes the activity; otherwise one entry is popped.
     */
    fun popBackOrFinish() {
        viewModel.inputCode.value = null
        val fm = fragmentManager
        if (fm != null && fm.backStackEntryCount == 0) {
            activity?.finish()
        } else {
            fragmentManager?.popBackStack()
        }
    }

    fun checkLoginState() {
        PhotoGotWrapper.gotoPickPhoto(this)
    }

    fun checkLoginStateWithTarget() {
        PhotoGotWrapper.gotoTakePhoto(this, this)
    }

    fun clearLoginState() {
        PhotoGotWrapper.gotoViewPhoto(this)
    }

    fun trackPhoneBindChange() {
        EventReporter.report(
            this,
            TrackEvent.create("phone_bind_change")
        )
    }

    /**
     * Any AccountEvent leaves the page, whatever it carries. It is delivered on the main thread,
     * and only while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountEvent(event: AccountEvent) {
        popBackOrFinish()
    }

    fun showNetworkError() {
        ToastUtils.show(BaseApplication.instance, BaseApplication.instance.getString(R.string.a_m))
        EventReporter.report(
            this, TrackEvent.create("network_fail")
        )
    }

    /**
     * Repaints whenever user data changes while the fragment is started.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserDataChanged(event: UserDataChangedEvent) {
        Logger.d(
            TAG,
            "input: onUserDataChanged"
        )
        refreshUI()
    }

    /**
     * Repainting here catches changes made while stopped, when EventBus events were missed because
     * the fragment was unregistered.
     */
    override fun onResume() {
        super.onResume()
        refreshUI()
    }

    override fun onStart() {
        super.onStart()
        Logger.i(TAG, "onStart")
        EventBus.getDefault().register(this)
    }

    /**
     * Unregistering pairs with the registration in onStart. The loading flag is cleared so a save
     * still in flight leaves no spinner on return; view? tolerates a missing view.
     */
    override fun onStop() {
        super.onStop()
        Logger.i(TAG, "onStop")
        EventBus.getDefault().unregister(this)
        val loadingView = view?.findViewById<CommonLoadingView?>(R.id.st)
        if (loadingView != null) {
            loadingView.isLoading = false
        }
    }

    /**
     * The PageInfo is created on first call and cached in curPageInfo, so later calls return the
     * same object.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("settings_tab")
        }
        return curPageInfo
    }

    override fun enterEventName(): String {
        return "page_show"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returning true consumes the back press in every case, leaving navigation to popBackOrFinish.
     */
    override fun onBackPressed(): Boolean {
        popBackOrFinish()
        return true
    }
}
