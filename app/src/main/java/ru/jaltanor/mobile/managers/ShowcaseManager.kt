/*
 * Shows highlight tutorials that dim the screen, cut out one or more target views and attach a tip
 * layout next to each one. Most public methods first read a SharedPrefs flag and set it to true at
 * once. They then post a block to the target view, and that block builds a HighlightPro chain and
 * calls show, so the flag is already written before anything appears. The four slide animations
 * are object-level fields that several methods reuse. The two meeting-sympathy methods also pass
 * through checkLock, whose in-memory key list lasts as long as this object. The sympathy tutors
 * inflate a binding, choose its texts by the user's gender and mirror its pointer and margins by
 * isRight before building the highlight.
 */
package ru.jaltanor.mobile.managers

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.Arrays
import kotlin.jvm.JvmStatic
import ru.jaltanor.highlight.HighlightPro
import ru.jaltanor.highlight.parameter.Constraints
import ru.jaltanor.highlight.parameter.HighlightParameter
import ru.jaltanor.highlight.parameter.MarginOffset
import ru.jaltanor.highlight.shape.RectShape
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.dpToPx
import ru.jaltanor.mobile._new.data.domain.Gender
import ru.jaltanor.mobile.databinding.ShowcaseSympathyLikeTutorStep1Binding
import ru.jaltanor.mobile.databinding.ShowcaseSympathyLikeTutorVipBinding
import ru.jaltanor.mobile.databinding.ShowcaseSympathySuperlikeTutorStep1Binding
import ru.jaltanor.mobile.utils.SharedPrefs

/**
 * Shows highlight tutorials over a fragment or activity. Most tutors are gated by a SharedPrefs
 * flag that this object only ever sets to true, so each of those shows at most once.
 */
object ShowcaseManager {

    /**
     * Holds hash keys of host and view pairs that have already passed through checkLock. All
     * access is guarded by synchronizing on this list.
     */
    private val lockList = mutableListOf<Int>()

    /**
     * Starts one own width to the left of its final place and slides right into it over 300 ms.
     * These animation objects are shared by every tutor in this object, so changing one changes
     * all tutors that use it.
     */
    private val toRightAnimation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, -1f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f).apply {
            // With a duration of 300, a view 200 px wide runs from an x offset of -200 px to 0 in
            // 0.3 seconds.
            duration = 300
            // AccelerateInterpolator starts slowly and speeds up, so the tip moves fastest just as
            // it reaches its final place.
            interpolator = AccelerateInterpolator()
        }

    /**
     * Starts one own width to the right of its final place and slides left into it.
     */
    private val toLeftAnimation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f).apply {
            // This is the mirror of toRightAnimation: for a view 200 px wide the offset goes from
            // +200 px to 0 over the same 300 ms.
            duration = 300
            // It uses the same easing as the other slides, so every tip that uses one of these
            // fields enters with the same speed curve.
            interpolator = AccelerateInterpolator()
        }

    /**
     * Starts one own height above its final place and slides down into it.
     */
    private val toTopAnimation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1f,
            Animation.RELATIVE_TO_SELF, 0f).apply {
            // For a view 120 px tall, the y offset goes from -120 px to 0 in 300 ms, with no
            // horizontal movement.
            duration = 300
            interpolator = AccelerateInterpolator()
        }

    /**
     * Starts one own height below its final place and slides up into it.
     */
    private val toBottomAnimation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f).apply {
            // For a view 120 px tall, the y offset goes from +120 px to 0 in 300 ms. The third
            // step of showNightChatEroTutor enters this way.
            duration = 300
            interpolator = AccelerateInterpolator()
        }

    /**
     * Shows a single highlight over view, guarded by its own stored flag. Its tip sits below the
     * view and is aligned to both the start and the end edge of the view.
     */
    fun showNightChatDialogsTutor(
        fragment: Fragment,
        view: View
    ) {
        val prefs = SharedPrefs.getInstance()
        // When the flag is already true, the method returns without touching the view or the
        // fragment.
        if (!prefs.isNightChatDialogsTutorShown()) {
            // The flag is marked here, not after show. If building the highlight then fails, the
            // tutor still counts as shown.
            prefs.setNightChatDialogsTutorShown(true)
            // Posting defers the highlight until the view's queued work runs after the current
            // layout pass, when the view has its measured size and position.
            view.post {
                // The builder starts from the fragment. The view supplies the highlighted area
                // and, through its context, the mask color.
                HighlightPro.with(fragment)
                    .setHighlightParameter {
                        // This is a single parameter, so the tutor has one step: the view, its
                        // rect shape and the night-chat dialogs tip layout given by resource id.
                        HighlightParameter.Builder()
                            .setHighlightView(view)
                            .setHighlightShape(RectShape(16f.dpToPx, 16f.dpToPx, 0f))
                            .setTipsViewId(R.layout.showcase_night_chat_dialogs_tutor)
                            .setTipViewDisplayAnimation(
                                ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                                    // The ScaleAnimation grows the tip from half to full size on
                                    // both axes, around its own center, over 500 ms.
                                    duration = 500
                                    // Unlike the shared slide fields, this animation is created
                                    // anew on each call. It is also the only entry animation in
                                    // this object that is not a slide. BounceInterpolator ends the
                                    // growth with a few bounces.
                                    interpolator = BounceInterpolator()
                                }
                            )
                            .setConstraints(
                                Constraints.TopToBottomOfHighlight +
                                        Constraints.StartToStartOfHighlight +
                                        Constraints.EndToEndOfHighlight
                            )
                            .build()
                    }
                    .setBackgroundColor(ContextCompat.getColor(view.context, R.color.black75))
                    .show()
            }
        }
    }

    /**
     * Shows three highlights over view1, view2 and view3 in one chain. showPopup is called once
     * that chain is dismissed.
     */
    fun showNightChatEroTutor(
        fragment: Fragment,
        view1: View,
        view2: View,
        view3: View,
        showPopup: () -> Unit = {}
    ) {
        val prefs = SharedPrefs.getInstance()
        if (!prefs.isNightChatEroTutorShown()) {
            // The flag is written before posting, so a second call made before the posted block
            // runs is already turned away. If the block never runs, the tutor still counts as
            // shown.
            prefs.setNightChatEroTutorShown(true)
            // Only view1 is posted to. view2 and view3 are used as they are at the moment view1's
            // posted block runs.
            view1.post {
                // The three setHighlightParameter calls are chained in this order, so view1's tip
                // comes first and view3's comes last.
                HighlightPro.with(fragment)
                    .setHighlightParameter {
                        // In the first step the tip sits below view1 and is aligned to its end
                        // edge. It slides in from the left through toRightAnimation.
                        HighlightParameter.Builder()
                            .setHighlightView(view1)
                            .setHighlightShape(RectShape(100f.dpToPx, 100f.dpToPx, 0f))
                            .setTipsViewId(R.layout.showcase_night_chat_ero_tutor_step1)
                            .setTipViewDisplayAnimation(toRightAnimation)
                            .setConstraints(
                                Constraints.TopToBottomOfHighlight +
                                        Constraints.EndToEndOfHighlight
                            )
                            .build()
                    }
                    .setHighlightParameter {
                        // The second step mirrors the first. The tip sits below view2, is aligned
                        // to its start edge and enters from the right with toLeftAnimation.
                        HighlightParameter.Builder()
                            .setHighlightView(view2)
                            .setHighlightShape(RectShape(100f.dpToPx, 100f.dpToPx, 0f))
                            .setTipsViewId(R.layout.showcase_night_chat_ero_tutor_step2)
                            .setTipViewDisplayAnimation(toLeftAnimation)
                            .setConstraints(
                                Constraints.TopToBottomOfHighlight +
                                        Constraints.StartToStartOfHighlight
                            )
                            .build()
                    }
                    .setHighlightParameter {
                        // In the third step the tip sits above view3, aligned to its start edge,
                        // and rises into place with toBottomAnimation. Its shape uses 4 dp values,
                        // where the first two steps use 100 dp.
                        HighlightParameter.Builder()
                            .setHighlightView(view3)
                            .setHighlightShape(RectShape(4f.dpToPx, 4f.dpToPx, 0f))
                            .setTipsViewId(R.layout.showcase_night_chat_ero_tutor_step3)
                            .setTipViewDisplayAnimation(toBottomAnimation)
                            .setConstraints(
                                Constraints.BottomToTopOfHighlight +
                                        Constraints.StartToStartOfHighlight
                            )
                            .build()
                    }
                    .setBackgroundColor(ContextCompat.getColor(view1.context, R.color.black75))
                    .setOnDismissCallback {
                        // showPopup runs from the dismiss callback, after the tutor closes, not
                        // when it opens. Its default is a no-op.
                        showPopup()
                    }
                    .show()
            }
        }
    }

    /**
     * Shows four highlight steps over view1 to view4. Each tip sits above its view and is aligned
     * to both the start and the end edge of that view.
     */
    fun showAdventCalendarWelcomeTutor(
        fragment: Fragment,
        view1: View,
        view2: View,
        view3: View,
        view4: View
    ) {
        val prefs = SharedPrefs.getInstance()
        if (!prefs.isAdventWelcomeTutorShown()) {
            prefs.setAdventWelcomeTutorShown(true)
            view1.post {
                // All four steps use the shared toRightAnimation, so each tip slides in from the
                // left.
                HighlightPro.with(fragment)
                    .setHighlightParameter {
                        // Only this first step has no highlight padding. Here RectShape gets two
                        // arguments, while the night-chat tutors pass three.
                        HighlightParameter.Builder()
                            .setHighlightView(view1)
                            .setHighlightShape(RectShape(16f.dpToPx, 16f.dpToPx))
                            .setTipsViewId(R.layout.showcase_advent_welcome_tutor_step1)
                            .setTipViewDisplayAnimation(toRightAnimation)
                            .setConstraints(
                                Constraints.BottomToTopOfHighlight +
                                        Constraints.EndToEndOfHighlight +
                                        Constraints.StartToStartOfHighlight
                            )
                            .build()
                    }
                    .setHighlightParameter {
                        // Steps two to four add 8 dp of vertical and horizontal padding around the
                        // highlighted view. They keep the same constraints as step one.
                        HighlightParameter.Builder()
                            .setHighlightView(view2)
                            .setHighlightShape(RectShape(16f.dpToPx, 16f.dpToPx))
                            .setHighlightVerticalPadding(8f.dpToPx)
                            .setHighlightHorizontalPadding(8f.dpToPx)
                            .setTipsViewId(R.layout.showcase_advent_welcome_tutor_step2)
                            .setTipViewDisplayAnimation(toRightAnimation)
                            .setConstraints(
                                Constraints.BottomToTopOfHighlight +
                                        Constraints.EndToEndOfHighlight +
                                        Constraints.StartToStartOfHighlight
                            )
                            .build()
                    }
                    .setHighlightParameter {
                        // This step is the same as step two except for the target view3 and the
                        // step3 tip layout.
                        HighlightParameter.Builder()
                            .setHighlightView(view3)
                            .setHighlightShape(RectShape(16f.dpToPx, 16f.dpToPx))
                            .setHighlightVerticalPadding(8f.dpToPx)
                            .setHighlightHorizontalPadding(8f.dpToPx)
                            .setTipsViewId(R.layout.showcase_advent_welcome_tutor_step3)
                            .setTipViewDisplayAnimation(toRightAnimation)
                            .setConstraints(
                                Constraints.BottomToTopOfHighlight +
                                        Constraints.EndToEndOfHighlight +
                                        Constraints.StartToStartOfHighlight
                            )
                            .build()
                    }
                    .setHighlightParameter {
                        // The last step covers view4 with the step4 layout. No dismiss callback is
                        // set, so nothing runs after this chain closes.
                        HighlightParameter.Builder()
                            .setHighlightView(view4)
                            .setHighlightShape(RectShape(16f.dpToPx, 16f.dpToPx))
                            .setHighlightVerticalPadding(8f.dpToPx)
                            .setHighlightHorizontalPadding(8f.dpToPx)
                            .setTipsViewId(R.layout.showcase_advent_welcome_tutor_step4)
                            .setTipViewDisplayAnimation(toRightAnimation)
                            .setConstraints(
                                Constraints.BottomToTopOfHighlight +
                                        Constraints.EndToEndOfHighlight +
                                        Constraints.StartToStartOfHighlight
                            )
                            .build()
                    }
                    .setBackgroundColor(ContextCompat.getColor(view1.context, R.color.black75))
                    .show()
            }
        }
    }

    /**
     * A three-step version of the welcome tutor over view1 to view3. It shares that tutor's flag,
     * its step1 and step3 layouts and all of its placement settings.
     */
    fun showAdventCalendarWelcomeVipTutor(
        fragment: Fragment,
        view1: View,
        view2: View,
        view3: View
    ) {
        val prefs = SharedPrefs.getInstance()
        if (!prefs.isAdventWelcomeTutorShown()) {
            // Uses the same stored flag as showAdventCalendarWelcomeTutor. Once either one sets
            // it, the other returns without showing anything.
            prefs.setAdventWelcomeTutorShown(true)
            view1.post {
                HighlightPro.with(fragment)
                    .setHighlightParameter {
                        // Step one matches the first step of the regular welcome tutor exactly,
                        // including the absence of padding.
                        HighlightParameter.Builder()
                            .setHighlightView(view1)
                            .setHighlightShape(RectShape(16f.dpToPx, 16f.dpToPx))
                            .setTipsViewId(R.layout.showcase_advent_welcome_tutor_step1)
                            .setTipViewDisplayAnimation(toRightAnimation)
                            .setConstraints(
                                Constraints.BottomToTopOfHighlight +
                                        Constraints.EndToEndOfHighlight +
                                        Constraints.StartToStartOfHighlight
                            )
                            .build()
                    }
                    .setHighlightParameter {
                        // Step 2 uses the VIP layout, while steps 1 and 3 reuse the regular
                        // welcome layouts.
                        HighlightParameter.Builder()
                            .setHighlightView(view2)
                            .setHighlightShape(RectShape(16f.dpToPx, 16f.dpToPx))
                            .setHighlightVerticalPadding(8f.dpToPx)
                            .setHighlightHorizontalPadding(8f.dpToPx)
                            .setTipsViewId(R.layout.showcase_advent_welcome_tutor_vip_step2)
                            .setTipViewDisplayAnimation(toRightAnimation)
                            .setConstraints(
                                Constraints.BottomToTopOfHighlight +
                                        Constraints.EndToEndOfHighlight +
                                        Constraints.StartToStartOfHighlight
                            )
                            .build()
                    }
                    .setHighlightParameter {
                        // Step three reuses the regular step3 layout on view3, so any change to
                        // that layout shows up in both welcome tutors.
                        HighlightParameter.Builder()
                            .setHighlightView(view3)
                            .setHighlightShape(RectShape(16f.dpToPx, 16f.dpToPx))
                            .setHighlightVerticalPadding(8f.dpToPx)
                            .setHighlightHorizontalPadding(8f.dpToPx)
                            .setTipsViewId(R.layout.showcase_advent_welcome_tutor_step3)
                            .setTipViewDisplayAnimation(toRightAnimation)
                            .setConstraints(
                                Constraints.BottomToTopOfHighlight +
                                        Constraints.EndToEndOfHighlight +
                                        Constraints.StartToStartOfHighlight
                            )
                            .build()
                    }
                    .setBackgroundColor(ContextCompat.getColor(view1.context, R.color.black75))
                    .show()
            }
        }
    }

    /**
     * Shows one highlight over view1 after a delay. Its tip sits above the view and is aligned to
     * both its start and end edges.
     */
    fun showAdventCalendarRewardTutor(
        fragment: Fragment,
        view1: View
    ) {
        val prefs = SharedPrefs.getInstance()
        if (!prefs.isAdventRewardTutorShown()) {
            prefs.setAdventRewardTutorShown(true)
            // Waits 750 ms before showing. The flag is already set at this point, so a call
            // repeated within the delay does not queue a second highlight.
            view1.postDelayed({
                // The delayed lambda captures fragment and view1, so both stay referenced until it
                // runs.
                HighlightPro.with(fragment)
                    .setHighlightParameter {
                        // This step has the same placement and 8 dp padding as the later welcome
                        // steps, with the reward tip layout.
                        HighlightParameter.Builder()
                            .setHighlightView(view1)
                            .setHighlightShape(RectShape(16f.dpToPx, 16f.dpToPx))
                            .setHighlightVerticalPadding(8f.dpToPx)
                            .setHighlightHorizontalPadding(8f.dpToPx)
                            .setTipsViewId(R.layout.showcase_advent_reward_tutor_step1)
                            .setTipViewDisplayAnimation(toRightAnimation)
                            .setConstraints(
                                Constraints.BottomToTopOfHighlight +
                                        Constraints.EndToEndOfHighlight +
                                        Constraints.StartToStartOfHighlight
                            )
                            .build()
                    }
                    .setBackgroundColor(ContextCompat.getColor(view1.context, R.color.black75))
                    .show()
            }, 750)
        }
    }

    /**
     * Shows one highlight over view1 right away. It is guarded by its own rewarded flag, which is
     * separate from the flag of showAdventCalendarRewardTutor.
     */
    fun showAdventCalendarRewardedTutor(
        fragment: Fragment,
        view1: View
    ) {
        val prefs = SharedPrefs.getInstance()
        if (!prefs.isAdventRewardedTutorShown()) {
            prefs.setAdventRewardedTutorShown(true)
            view1.post {
                HighlightPro.with(fragment)
                    .setHighlightParameter {
                        // Only the tip layout differs from the reward tutor's parameter, and this
                        // one is posted without a delay.
                        HighlightParameter.Builder()
                            .setHighlightView(view1)
                            .setHighlightShape(RectShape(16f.dpToPx, 16f.dpToPx))
                            .setHighlightVerticalPadding(8f.dpToPx)
                            .setHighlightHorizontalPadding(8f.dpToPx)
                            .setTipsViewId(R.layout.showcase_advent_rewarded_tutor_step1)
                            .setTipViewDisplayAnimation(toRightAnimation)
                            .setConstraints(
                                Constraints.BottomToTopOfHighlight +
                                        Constraints.EndToEndOfHighlight +
                                        Constraints.StartToStartOfHighlight
                            )
                            .build()
                    }
                    .setBackgroundColor(ContextCompat.getColor(view1.context, R.color.black75))
                    .show()
            }
        }
    }

    /**
     * Shows the was-VIP highlight over view1, with the same placement as the other single-step
     * advent tutors.
     */
    fun showAdventCalendarWasVipTutor(
        fragment: Fragment,
        view1: View
    ) {
        // No stored flag is read or written here, so every call shows this tutor.
        view1.post {
            HighlightPro.with(fragment)
                .setHighlightParameter {
                    // Padding, shape, animation and constraints all match
                    // showAdventCalendarRewardedTutor. Only the tip layout differs.
                    HighlightParameter.Builder()
                        .setHighlightView(view1)
                        .setHighlightShape(RectShape(16f.dpToPx, 16f.dpToPx))
                        .setHighlightVerticalPadding(8f.dpToPx)
                        .setHighlightHorizontalPadding(8f.dpToPx)
                        .setTipsViewId(R.layout.showcase_advent_was_vip_tutor_step1)
                        .setTipViewDisplayAnimation(toRightAnimation)
                        .setConstraints(
                            Constraints.BottomToTopOfHighlight +
                                    Constraints.EndToEndOfHighlight +
                                    Constraints.StartToStartOfHighlight
                        )
                        .build()
                }
                .setBackgroundColor(ContextCompat.getColor(view1.context, R.color.black75))
                .show()
        }
    }

    /**
     * JvmStatic lets Java call this as a static method on ShowcaseManager, without going through
     * INSTANCE.
     */
    @JvmStatic
    fun showMeetingSympathyTutor(
        fragment: Fragment,
        view1: View?
    ) {
        // Two gates apply in order. checkLock turns away a repeat for the same fragment and view,
        // then the stored flag turns away any later call. With a null view1 both gates are still
        // consumed and the flag is set, yet nothing is posted.
        checkLock(arrayOf(fragment, view1)) {
            // This point is reached only when checkLock has not seen this fragment and view pair
            // before.
            val prefs = SharedPrefs.getInstance()
            if (!prefs.isMeetingSympathyTutorShown()) {
                prefs.setMeetingSympathyTutorShown(true)
                // The ?. operator skips posting when view1 is null. Inside the lambda, view1 is
                // smart-cast to non-null because it is a val parameter. The highlight appears 750
                // ms after this call.
                view1?.postDelayed({
                    HighlightPro.with(fragment)
                        .setHighlightParameter {
                            // Horizontal padding is 4 dp and vertical padding is -2 dp. This is
                            // the only negative padding value passed anywhere in this object.
                            HighlightParameter.Builder()
                                .setHighlightView(view1)
                                .setHighlightShape(RectShape(14f.dpToPx, 14f.dpToPx, 0f))
                                .setHighlightHorizontalPadding(4f.dpToPx)
                                .setHighlightVerticalPadding((-2f).dpToPx)
                                .setTipsViewId(R.layout.showcase_meeting_sympathy_tutor_step1)
                                .setTipViewDisplayAnimation(toRightAnimation)
                                .setConstraints(
                                    Constraints.TopToBottomOfHighlight +
                                            Constraints.StartToStartOfHighlight
                                )
                                .build()
                        }
                        .setBackgroundColor(ContextCompat.getColor(view1.context, R.color.black75))
                        .show()
                }, 750)
            }
        }
    }

    /**
     * The Activity version of the meeting-sympathy tutor. It has no delay, puts the tip above the
     * view instead of below it, and uses a different layout and shape.
     */
    @JvmStatic
    fun showMeetingSympathySimpleTutor(
        activity: Activity,
        view1: View?
    ) {
        // Shares the isMeetingSympathyTutorShown flag with showMeetingSympathyTutor, so whichever
        // of the two runs first is the only one shown. The host here is an Activity, so the lock
        // key differs from the fragment variant's even for the same view.
        checkLock(arrayOf(activity, view1)) {
            val prefs = SharedPrefs.getInstance()
            if (!prefs.isMeetingSympathyTutorShown()) {
                prefs.setMeetingSympathyTutorShown(true)
                // This posts at once, unlike the fragment version, which waits 750 ms.
                view1?.post {
                    // HighlightPro.with gets the activity here. Every other tutor in this object
                    // starts from a fragment.
                    HighlightPro.with(activity)
                        .setHighlightParameter {
                            // The tip is placed above view1 and aligned to its start edge, and the
                            // shape values are 18 dp instead of 14 dp.
                            HighlightParameter.Builder()
                                .setHighlightView(view1)
                                .setHighlightShape(RectShape(18f.dpToPx, 18f.dpToPx, 0f))
                                .setTipsViewId(R.layout.showcase_meeting_sympathy_simple_tutor_step1)
                                .setTipViewDisplayAnimation(toRightAnimation)
                                .setConstraints(
                                    Constraints.BottomToTopOfHighlight +
                                            Constraints.StartToStartOfHighlight
                                )
                                .build()
                        }
                        .setBackgroundColor(ContextCompat.getColor(view1.context, R.color.black75))
                        .show()
                }
            }
        }
    }

    /**
     * JvmOverloads also generates a Java overload without onDismiss, which then defaults to a
     * no-op.
     */
    @JvmStatic
    @JvmOverloads
    fun showSympathySuperlikeTutor(
        fragment: Fragment,
        view1: View?,
        isRight: Boolean,
        onDismiss: () -> Unit = {}
    ) {
        val prefs = SharedPrefs.getInstance()
        if (!prefs.isSympathySuperlikeTutorShown()) {
            // The flag is written before view1 is checked for null, so calling with a null view1
            // uses up the superlike tutor without showing it.
            prefs.setSympathySuperlikeTutorShown(true)
            view1?.post {
                // Inflated inside the posted block, so the tutor layout is built only when the
                // highlight is about to be shown.
                val tutorView = ShowcaseSympathySuperlikeTutorStep1Binding.inflate(fragment.layoutInflater)
                // getGender is called twice, once for the title and once for the info text, and
                // each call goes through UserInfoManager separately.
                tutorView.tvTitle.setText(
                    when (UserInfoManager.getInstance().getGender()) {
                        // MALE selects the resources named female, and FEMALE selects the ones
                        // named male. This when has no else branch, so it needs Gender to have
                        // exactly these two values, and adding a new value would stop this code
                        // from compiling.
                        Gender.MALE -> R.string.showcase_sympathy_superlike_female_title
                        Gender.FEMALE -> R.string.showcase_sympathy_superlike_male_title
                    }
                )
                tutorView.tvInfo.setText(
                    when (UserInfoManager.getInstance().getGender()) {
                        // The info text uses the same mapping as the title, so both texts always
                        // come from the same side.
                        Gender.MALE -> R.string.showcase_sympathy_superlike_female_info
                        Gender.FEMALE -> R.string.showcase_sympathy_superlike_male_info
                    }
                )
                (tutorView.ivTriangle.layoutParams as LinearLayout.LayoutParams).apply {
                    // The cast above requires ivTriangle's parent in the inflated layout to be a
                    // LinearLayout. Any other params class throws ClassCastException here.
                    gravity = if (isRight) {
                        // With isRight the pointer sits at the end of its row. Otherwise it sits
                        // at the start.
                        Gravity.END
                    } else {
                        Gravity.START
                    }
                    // Assigning layoutParams back makes the view request a new layout, so the
                    // changed gravity takes effect.
                    tutorView.ivTriangle.layoutParams = this
                }
                (tutorView.mcvCard.layoutParams as LinearLayout.LayoutParams).apply {
                    // mcvCard is cast the same way, so it also needs a LinearLayout parent in the
                    // binding's layout.
                    if (isRight) {
                        // The card gets a 16 dp margin on the side opposite the pointer. It gets a
                        // start margin when the pointer is at the end, and an end margin
                        // otherwise.
                        setMarginStart(16.dpToPx)
                    } else {
                        setMarginEnd(16.dpToPx)
                    }
                    tutorView.mcvCard.layoutParams = this
                }
                // Must agree with isRight as used above. With isRight the tip's end edge lines up
                // with the highlight's end, matching the pointer placed at the end side.
                val constraints = if (isRight) {
                    Constraints.BottomToTopOfHighlight +
                            Constraints.EndToEndOfHighlight
                } else {
                    // With isRight false, the tip's start edge meets view1's start, which matches
                    // the start-side pointer set above.
                    Constraints.BottomToTopOfHighlight +
                            Constraints.StartToStartOfHighlight
                }
                // This is a single parameter that passes the prepared view through setTipsView
                // instead of a layout id, so the texts and gravity set above are what appears.
                HighlightPro.with(fragment)
                    .setHighlightParameter {
                        HighlightParameter.Builder()
                            .setHighlightView(view1)
                            .setHighlightShape(RectShape(18f.dpToPx, 18f.dpToPx, 0f))
                            .setTipsView(tutorView.root)
                            .setTipViewDisplayAnimation(toRightAnimation)
                            .setConstraints(constraints)
                            .build()
                    }
                    .setBackgroundColor(ContextCompat.getColor(view1.context, R.color.black75))
                    .setOnDismissCallback {
                        // onDismiss runs only when the tutor is closed, not when show returns.
                        onDismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * Shows the like tutor over view1 and can also cut out balanceView. Mask clicks are forwarded
     * to onClickMask.
     */
    @JvmStatic
    fun showSympathyLikeTutor(
        fragment: Fragment,
        view1: View?,
        isRight: Boolean,
        balanceView: View?,
        onClickMask: () -> Unit
    ) {
        val prefs = SharedPrefs.getInstance()
        if (!prefs.isSympathyLikeTutorShown()) {
            prefs.setSympathyLikeTutorShown(true)
            // With a null view1 nothing is posted, but the flag above has already been set, so the
            // tutor will not be offered again.
            view1?.post {
                // Uses the like binding. Its title and info strings differ from the superlike
                // ones, but the gender mapping follows the same rule.
                val tutorView = ShowcaseSympathyLikeTutorStep1Binding.inflate(fragment.layoutInflater)
                tutorView.tvTitle.setText(
                    when (UserInfoManager.getInstance().getGender()) {
                        Gender.MALE -> R.string.showcase_sympathy_like_female_title
                        Gender.FEMALE -> R.string.showcase_sympathy_like_male_title
                    }
                )
                tutorView.tvInfo.setText(
                    when (UserInfoManager.getInstance().getGender()) {
                        Gender.MALE -> R.string.showcase_sympathy_like_female_info
                        Gender.FEMALE -> R.string.showcase_sympathy_like_male_info
                    }
                )
                (tutorView.ivTriangle.layoutParams as LinearLayout.LayoutParams).apply {
                    // Pointer gravity and card margin follow the same isRight rules as
                    // showSympathySuperlikeTutor, and they need the same LinearLayout parents for
                    // the casts.
                    gravity = if (isRight) {
                        Gravity.END
                    } else {
                        Gravity.START
                    }
                    tutorView.ivTriangle.layoutParams = this
                }
                (tutorView.mcvCard.layoutParams as LinearLayout.LayoutParams).apply {
                    if (isRight) {
                        setMarginStart(16.dpToPx)
                    } else {
                        setMarginEnd(16.dpToPx)
                    }
                    tutorView.mcvCard.layoutParams = this
                }
                val constraints = if (isRight) {
                    Constraints.BottomToTopOfHighlight +
                            Constraints.EndToEndOfHighlight
                } else {
                    Constraints.BottomToTopOfHighlight +
                            Constraints.StartToStartOfHighlight
                }
                // The parameters are passed as one list built in place, so the balanceView entry
                // can be added only when it is non-null.
                HighlightPro.with(fragment)
                    .setHighlightParameters(
                        mutableListOf<HighlightParameter>().apply {
                            // This entry alone sets setHighlightMustClick(true), which the VIP
                            // version leaves out. Both versions share the MarginOffset whose last
                            // argument is -64 dp scaled by dpToPx.
                            add(
                                HighlightParameter.Builder()
                                    .setHighlightView(view1)
                                    .setHighlightShape(RectShape(18f.dpToPx, 18f.dpToPx, 0f))
                                    .setHighlightMustClick(true)
                                    .setMarginOffset(MarginOffset(0, 0, 0, (-64).dpToPx))
                                    .setTipsView(tutorView.root)
                                    .setTipViewDisplayAnimation(toRightAnimation)
                                    .setConstraints(constraints)
                                    .build()
                            )
                            // The balance view is an extra highlighted area with no tip view. When
                            // it is null, the list holds only the first parameter.
                            if (balanceView != null) {
                                // This entry sets only the view and the same 18 dp shape as view1.
                                // It has no tip, constraints or animation.
                                add(
                                    HighlightParameter.Builder()
                                        .setHighlightView(balanceView)
                                        .setHighlightShape(RectShape(18f.dpToPx, 18f.dpToPx, 0f))
                                        .build()
                                )
                            }
                        }
                    )
                    .setBackgroundColor(ContextCompat.getColor(view1.context, R.color.black75))
                    .setOnMaskViewClickCallback {
                        // Mask clicks are forwarded here. The VIP version registers no mask click
                        // callback at all.
                        onClickMask()
                    }
                    .show()
            }
        }
    }

    /**
     * The VIP like tutor has the same structure as showSympathyLikeTutor. It differs in its own
     * flag and binding, the vip info strings, and the absence of setHighlightMustClick and of a
     * mask click callback.
     */
    @JvmStatic
    fun showSympathyLikeVipTutor(
        fragment: Fragment,
        view1: View?,
        isRight: Boolean,
        balanceView: View?
    ) {
        val prefs = SharedPrefs.getInstance()
        if (!prefs.isSympathyLikeVipTutorShown()) {
            prefs.setSympathyLikeVipTutorShown(true)
            view1?.post {
                // For the code below to compile, ShowcaseSympathyLikeTutorVipBinding must expose
                // tvTitle, tvInfo, ivTriangle and mcvCard, just like the non-VIP binding.
                val tutorView = ShowcaseSympathyLikeTutorVipBinding.inflate(fragment.layoutInflater)
                tutorView.tvTitle.setText(
                    when (UserInfoManager.getInstance().getGender()) {
                        // The title keeps the non-VIP like strings. Only the info text switches to
                        // the vip resources.
                        Gender.MALE -> R.string.showcase_sympathy_like_female_title
                        Gender.FEMALE -> R.string.showcase_sympathy_like_male_title
                    }
                )
                tutorView.tvInfo.setText(
                    when (UserInfoManager.getInstance().getGender()) {
                        Gender.MALE -> R.string.showcase_sympathy_like_vip_female_info
                        Gender.FEMALE -> R.string.showcase_sympathy_like_vip_male_info
                    }
                )
                (tutorView.ivTriangle.layoutParams as LinearLayout.LayoutParams).apply {
                    gravity = if (isRight) {
                        Gravity.END
                    } else {
                        Gravity.START
                    }
                    tutorView.ivTriangle.layoutParams = this
                }
                (tutorView.mcvCard.layoutParams as LinearLayout.LayoutParams).apply {
                    if (isRight) {
                        setMarginStart(16.dpToPx)
                    } else {
                        setMarginEnd(16.dpToPx)
                    }
                    tutorView.mcvCard.layoutParams = this
                }
                val constraints = if (isRight) {
                    Constraints.BottomToTopOfHighlight +
                            Constraints.EndToEndOfHighlight
                } else {
                    Constraints.BottomToTopOfHighlight +
                            Constraints.StartToStartOfHighlight
                }
                HighlightPro.with(fragment)
                    .setHighlightParameters(
                        mutableListOf<HighlightParameter>().apply {
                            add(
                                HighlightParameter.Builder()
                                    .setHighlightView(view1)
                                    .setHighlightShape(RectShape(18f.dpToPx, 18f.dpToPx, 0f))
                                    .setMarginOffset(MarginOffset(0, 0, 0, (-64).dpToPx))
                                    .setTipsView(tutorView.root)
                                    .setTipViewDisplayAnimation(toRightAnimation)
                                    .setConstraints(constraints)
                                    .build()
                            )
                            // With balanceView null the list holds one entry. Otherwise it holds
                            // two, in the order view1 then balanceView.
                            if (balanceView != null) {
                                add(
                                    HighlightParameter.Builder()
                                        .setHighlightView(balanceView)
                                        .setHighlightShape(RectShape(18f.dpToPx, 18f.dpToPx, 0f))
                                        .build()
                                )
                            }
                        }
                    )
                    .setBackgroundColor(ContextCompat.getColor(view1.context, R.color.black75))
                    .show()
            }
        }
    }

    /** Runs [notLocked] only the first time this combination of [items] is seen. */
    private fun checkLock(items: Array<Any?>, notLocked: () -> Unit) {
        // The key is the combined hash of the array, so two calls match when every element has an
        // equal hashCode in the same order. A null element hashes as 0, so a null view still
        // produces and stores a key.
        val key = Arrays.hashCode(items)
        // The callback runs while the monitor on lockList is held, so concurrent callers wait
        // until it returns. The callbacks passed here only read prefs and post to a view, so the
        // hold is short.
        synchronized(lockList) {
            // contains scans the whole list, which grows by one key for each new host and view
            // pair. For example, a first call with fragmentA and viewB stores its key and runs the
            // block. A later call with the same two objects computes the same key and is skipped.
            if (!lockList.contains(key)) {
                // Keys are added and never removed, so a given host and view pair gets through
                // only once for the life of this object, before the stored flag is even checked.
                lockList.add(key)
                // The block runs while the monitor is still held. JVM monitors are reentrant, so a
                // nested checkLock call made from inside the block would not deadlock on lockList.
                notLocked.invoke()
            }
        }
    }
}
