/*
 * A word-guessing game screen: it loads one question at a time from MyDatabase, lays out one empty
 * answer box per letter of the answer and a shuffled pool of letter tiles below, and lets the
 * player tap tiles into the first free box or back to their origin. Each placement calls
 * checkResult, which joins the box letters and either posts one delayed win or, once every box is
 * filled with a wrong word, vibrates and plays the wrong sound. Score, diamonds and level live in
 * fields that are mirrored to local storage through Utils, and after start-up diamonds change only
 * through setDiamonds. Help dialogs and rewarded, interstitial and banner ads are wired through
 * onClick, and a SoundPool built in onCreate is released in onDestroy.
 */
package kg.nooken.tabyshmak

import android.app.Dialog
import android.content.Context
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.util.Collections
import java.util.Locale
import java.util.Random
import kg.nooken.tabyshmak.data.db.MyDatabase
import kg.nooken.tabyshmak.data.db.model.Question
import kg.nooken.tabyshmak.data.model.Letter
import kg.nooken.tabyshmak.data.model.LetterBox
import kg.nooken.tabyshmak.databinding.ActivityMainBinding
import kg.nooken.tabyshmak.databinding.LayoutLetterBoxBinding
import kg.nooken.tabyshmak.databinding.LayoutLetterBoxWordBinding
import kg.nooken.tabyshmak.utils.AdsManager
import kg.nooken.tabyshmak.utils.AnimationManager
import kg.nooken.tabyshmak.utils.DialogManager
import kg.nooken.tabyshmak.utils.Utils

/**
 * Serves as the shared click listener, so onClick also handles ids such as btn_open_letter and
 * btn_get_reward that are not registered in onCreate.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener  {
    private lateinit var viewBinding: ActivityMainBinding
    private lateinit var db: MyDatabase
    /**
     * Holds the last dialog opened from onClick so that its buttons can cancel it after acting.
     */
    private var dialog: Dialog? = null

    private lateinit var question: Question
    /**
     * These three sizes are recomputed by setQuestion for each answer, because long answers use
     * smaller tiles.
     */
    private var screenWidth: Float = 0F
    private var tvLetterWidth: Int = 0
    private var tvLetterWidthWithMargin: Float = 0f
    private var score: Int = 0
    private var totalDiamonds: Int = 0
    private var currentLevel: Int = 1
    /**
     * True means muted; it is passed to playSound as its disable flag.
     */
    private var checkSoundPool: Boolean = false
    private var checkPressedVolume: Boolean = false
    /**
     * Starts at 2 so that the first next-question press makes it 3 and shows an interstitial, and
     * then every third press after that.
     */
    private var intAdCounter: Int = 2
    /**
     * Allows the delete-letter help only once per question; win resets it.
     */
    private var isPressedDialogHelp = false
    /**
     * Ensures only one win per question is posted; setQuestion clears it.
     */
    private var isWinPosted = false
    /**
     * Running count of empty boxes used by checkInWordSweeping; placing a tile from its origin
     * resets it to 0.
     */
    private var counter = 0

    private var soundPool: SoundPool? = null
    /**
     * Keys are raw resource ids and values are the sample ids that SoundPool.load returns, which
     * playSound looks up.
     */
    private val soundPoolMap = HashMap<Int, Int?>(3)
    private val soundLetterClick = R.raw.letter_click
    private val soundLetterBack = R.raw.letter_back
    private val soundWin = R.raw.win
    private val soundWrong = R.raw.wrong
    private val soundHelp = R.raw.help
    private val soundReward = R.raw.reward

    private var letterBoxes = ArrayList<LetterBox>()
    private var letterObjects = ArrayList<Letter>()
    private var shuffleLetterList = ArrayList<Char>()

    private var mRewardedVideoAd: RewardedAd? = null
    /**
     * Built once and reused for every rewarded-ad load in onResume.
     */
    private val adRequest = AdRequest.Builder().build()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Utils.showIntAdPref(this)) AdsManager.showIntAd(this)

        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        randomBackground()

        showCustomUI()

        (viewBinding.linearGameMenu.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Pushes the game menu below the status bar, since showCustomUI lets content draw
            // behind it.
            setMargins(0, getStatusBarHeight(), 0, 0)
            viewBinding.linearGameMenu.layoutParams = this
        }

        db = MyDatabase(this)
        initSounds()

        viewBinding.btnText.setOnClickListener(this)
        viewBinding.btnHelp.setOnClickListener(this)
        viewBinding.btnRewardAd.setOnClickListener(this)

        totalDiamonds = Utils.readLocalStoreInt(this, getString(R.string.saved_diamonds))
        currentLevel = Utils.readLocalStoreInt(this, getString(R.string.saved_level))
        score = Utils.readLocalStoreInt(this, getString(R.string.saved_score))

        // A value of -1 means the key was never stored, so first launch starts at score 0, level 1
        // and the default diamonds.
        if (score == -1) score = 0
        if (currentLevel == -1) currentLevel = 1
        if (totalDiamonds == -1) totalDiamonds = Utils.defaultDiamonds

        viewBinding.tvStartEarned.text = score.toString()
        viewBinding.tvDiamondsEarned.text = totalDiamonds.toString()

        // Must run after db is created and the level is read, because it saves currentLevel and
        // reads the next question.
        setQuestion() //set the question initially

        initRewardedAd()
        AdsManager.displayBannerAd(this, viewBinding.adViewContainer, getString(R.string.admob_banner))
        AdsManager.createIntAd(this, getString(R.string.admob_interstitial))
        Utils.rateApp(this)
        DialogManager.fcmMessage(this, intent)
        checkInClickVolume()
    }


    private fun randomBackground() {
        val rand = Random()
        // nextInt(2) returns 0 or 1, so each background is chosen about half the time.
        val rand_int = rand.nextInt(2)
        if (rand_int == 1)
            viewBinding.icBackground.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_background_one))
        else
            viewBinding.icBackground.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_background_two))
    }

    private fun showCustomUI() {
        val decorView = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    private fun getStatusBarHeight(): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var result = 0
        // getIdentifier returns 0 when the dimen is absent, and the height then stays 0.
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    private fun errorWord() { //vibrate function if user make an error a word
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect needs API 26; older devices use the plain duration overload with the
        // same 200 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else
            v.vibrate(200)
    }

    /**
     * Clears nothing directly: it installs the sweep button's listener, which returns every
     * unlocked tile to its origin and empties its box.
     */
    private fun clearLetter(letterObjects: ArrayList<Letter>, letterBoxes: ArrayList<LetterBox>) {
        viewBinding.sweepingWord.setOnClickListener {
            for (l in letterBoxes) {
                for (ls in letterObjects) {
                    if (!l.locked) {
                        if (!ls.locked) {//Hey!, be careful, clearing the word only performs for letters unlocked
                            // Inside apply, this is the tile's box; tiles with no box skip the
                            // reset but are still moved back to their origin.
                            ls.letterBox?.apply {
                                this.busy = false
                                this.letter = null
                                ls.letterBox = null
                                ls.locked = false
                                ls.busy = false
                            }
                            viewBinding.sweepingWord.visibility = View.INVISIBLE
                            AnimationManager.move(ls.view, ls.xOrigin, ls.yOrigin)
                        }
                    }
                }
            }
            playSound(soundLetterBack, 0.3F, checkSoundPool) //play the sound when clear word
        }
    }

    /**
     * The counter is not cleared here; with 4 boxes all empty after a removal it counts 1 to 4,
     * equals the size, resets to 0 and hides the sweep button.
     */
    private fun checkInWordSweeping(letterBoxes: ArrayList<LetterBox>) {
        for (b in letterBoxes) {
            if (b.letter == null) counter++ //if there aren't letter on board, incrementing the counter
            if (counter == letterBoxes.size) { //if all board is clear, hide button sweeping
                counter = 0
                viewBinding.sweepingWord.visibility = View.INVISIBLE
            }
        }
    }

    private fun checkInClickVolume() {
        viewBinding.volumeEnable.setOnClickListener {
            // Each press toggles between the mute icon with sound off and the volume icon with
            // sound on.
            if (!checkPressedVolume) {
                viewBinding.volumeEnable.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_mute))
                checkSoundPool = true
                checkPressedVolume = true
            } else {
                viewBinding.volumeEnable.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_volume))
                checkSoundPool = false
                checkPressedVolume = false
            }
        }
    }

    override fun onClick(v: View) {
        when {
            v.id == R.id.btn_text -> { // check if new question button is pressed
                // Example: presses raise 2 to 3, 4, 5, 6, so interstitials show on the first and
                // fourth presses.
                intAdCounter++
                if (intAdCounter % 3 == 0) AdsManager.showIntAd(this)
                // The level rises before setQuestion so that the new value is the one saved.
                currentLevel++
                setQuestion() //then set the new question
                AnimationManager.hideWinDialog(this, viewBinding.layoutWin, viewBinding.layoutWinContent)
            }
            v.id == R.id.btn_reward_ad -> {
                dialog = DialogManager.dialogGetReward(this)
            }
            v.id == R.id.btn_get_reward -> {
                showRewardAd()
                dialog?.cancel()
            }
            v.id == R.id.btn_open_letter -> {
                Utils.helpOpenLetter(question.answer, letterObjects, letterBoxes)
                // The opened letter may finish the word, so the result is checked straight away.
                checkResult()
                playSound(soundLetterClick, .7f, checkSoundPool)
                // Each opened letter costs Utils.costOpenLetter diamonds, saved through
                // setDiamonds.
                setDiamonds(totalDiamonds - Utils.costOpenLetter)
                dialog?.cancel()
            }
            v.id == R.id.btn_delete_letter -> {
                // A second press on the same question only closes the dialog.
                if (!isPressedDialogHelp) {
                    Utils.helpDeleteLetter(question.answer, letterObjects, letterBoxes)
                    setDiamonds(totalDiamonds - Utils.costDeleteLetter)
                    playSound(soundHelp, .7f, checkSoundPool)
                    dialog?.cancel()
                    isPressedDialogHelp = true
                } else dialog?.cancel()
            }
            v.id == R.id.btn_help -> {
                dialog = DialogManager.help(this, totalDiamonds)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A rewarded ad is requested on every resume; the load callback stores it for
        // showRewardAd.
        loadRewardAd()
    }

    private fun initRewardedAd() {
        // The SDK is initialised and given AdsManager's request configuration before any ad is
        // loaded.
        MobileAds.initialize(this)
        MobileAds.setRequestConfiguration(AdsManager.getAdRequestConfiguration())
        mRewardedVideoAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                mRewardedVideoAd = null
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                mRewardedVideoAd = null
            }
        }
    }

    private fun loadRewardAd() {
        RewardedAd.load(this, getString(R.string.admob_rewarded), adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mRewardedVideoAd = null
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                mRewardedVideoAd = rewardedAd
            }
        })
    }

    private fun showRewardAd() {
        // Nothing shows until an ad has loaded; the earned amount is added to the diamonds.
        mRewardedVideoAd?.show(this, OnUserEarnedRewardListener {
            val rewardAmount = it.amount
            setDiamonds(totalDiamonds + rewardAmount)
        })
    }

    private fun win(answer : String) {
        playSound(soundWin, .6f, checkSoundPool)
        // Records the question id as passed in the database.
        db.setPassed(question.id)

        viewBinding.tvWinAnswer.text = answer

        val randDiamond = Random();
        // nextInt(3) gives 0 to 2, so only a 1 grants 5 diamonds, one chance in three.
        val numDiamonds = randDiamond.nextInt(3);
        if (numDiamonds == 1) {
            //earned five diamonds
            val sbDiamonds = StringBuilder()
            sbDiamonds.append("+").append("5")
            viewBinding.tvWinRewardDiamond.text = sbDiamonds
            viewBinding.layoutWinDiamond.visibility = View.VISIBLE

            setDiamonds(totalDiamonds + 5)
        } else {
            //didn't earn a diamond
            viewBinding.layoutWinDiamond.visibility = View.GONE
        }

        // generate a random number
        val rnd = Random();
        //number of stars earned for each correct answer
        val number = rnd.nextInt(3) + 2;
        val sbStars = StringBuilder();
        sbStars.append("+").append(number);

        // number is nextInt(3) + 2, so each win adds 2 to 4 stars; a draw of 1 adds 3, and the
        // score is then saved.
        score += number
        viewBinding.tvWinRewardStar.text = sbStars
        viewBinding.tvStartEarned.text = score.toString()
        Utils.saveLocalStore(this, getString(R.string.saved_score), score)

        AnimationManager.showWinDialog(this, viewBinding.layoutWin, viewBinding.layoutWinContent)
    }

    private fun setDiamonds(value: Int) {
        viewBinding.tvDiamondsEarned.text = value.toString()
        totalDiamonds = value
        Utils.saveLocalStore(this, getString(R.string.saved_diamonds), value)
    }


    private fun setQuestion() {
        // The level is saved before the question loads so that a restart resumes at this level.
        Utils.saveLocalStore(this, getString(R.string.saved_level), currentLevel)
        viewBinding.tvLevel.text = currentLevel.toString()

        // The cursor is read at its current position, so db.getQuestion must return it already on
        // a row.
        val cursor = db.getQuestion()
        val qid = cursor.getInt(cursor.getColumnIndex("qid"))
        val questionText = cursor.getString(cursor.getColumnIndex("question"))
        val answer = cursor.getString(cursor.getColumnIndex("answer"))
        cursor.close()
        // Lowercasing with Locale.ROOT keeps the answer the same on every device locale; the box
        // letters are compared against this text.
        question = Question(qid, questionText, answer.lowercase(Locale.ROOT))
        isWinPosted = false
        viewBinding.tvQuestion.text = question.text
        viewBinding.layoutLetters.removeAllViews()

        var letters: CharArray = question.answer.toCharArray()

        // Answers longer than 7 letters switch to the small tile width so the boxes fit across the
        // screen.
        if (letters.size > 7) {
            val letterMargin = resources.getDimension(R.dimen.letter_margin_right)
            tvLetterWidthWithMargin = resources.getDimension(R.dimen.letter_width_small) + letterMargin
            tvLetterWidth = resources.getDimension(R.dimen.letter_width_small).toInt()
            // One margin is added to the screen width to balance the trailing margin that each
            // tile width carries.
            screenWidth = Utils.getScreenWidth(windowManager) + letterMargin
        } else {
            val letterMargin = resources.getDimension(R.dimen.letter_margin_right)
            tvLetterWidthWithMargin = resources.getDimension(R.dimen.letter_width) + letterMargin
            tvLetterWidth = resources.getDimension(R.dimen.letter_width).toInt()
            screenWidth = Utils.getScreenWidth(windowManager) + letterMargin
        }

        val availableLetters = getString(R.string.alphabet)

        // The answer letters overwrite the first slots below, so every answer letter is in the
        // pool before it is shuffled.
        shuffleLetterList = Utils.setShuffleLetterList(letters, availableLetters)

        //Set up the left answer boxes
        letterBoxes = ArrayList()

        for ((i, l) in letters.withIndex()) { //answer letter box : left boxes
            shuffleLetterList[i] = l
            val b = LayoutLetterBoxBinding.inflate(layoutInflater)
            b.tvLetterBox.height = tvLetterWidth
            b.tvLetterBox.width = tvLetterWidth
            // Centres the row: with screen 1000, 5 letters and 100 per tile, box i sits at 500 -
            // 250 + 100i, giving 250 to 650.
            val xOrigin =
                (screenWidth / 2) - (letters.size * tvLetterWidthWithMargin) / 2 + i * tvLetterWidthWithMargin
            val yOrigin: Float = 0f
            b.root.x = xOrigin
            letterBoxes.add(LetterBox(b.root, null, false, false, xOrigin, yOrigin))
            viewBinding.layoutLetters.addView(b.root)
        }

        // Shuffling happens after the answer letters are written in, so their tiles land in random
        // places.
        Collections.shuffle(shuffleLetterList)

        //Add click event to the right letter boxes
        letterObjects = ArrayList()
        var k = 0
        val yMargin = resources.getDimension(R.dimen.letter_margin_top)
        for ((i, l) in shuffleLetterList.withIndex()) { //letter box on right : right boxes
            val b = LayoutLetterBoxWordBinding.inflate(layoutInflater)
            b.tvLetterBoxWord.height = tvLetterWidth
            b.tvLetterBoxWord.width = tvLetterWidth
            // Tiles form two rows and k advances every second tile; 12 tiles at 100 each start at
            // 500 - 300 = 200, giving columns 200 to 700.
            val xOrigin = screenWidth / 2 - tvLetterWidthWithMargin * shuffleLetterList.size / 4 + k * tvLetterWidthWithMargin
            b.root.x = xOrigin
            b.tvLetterBoxWord.text = l.toString()
            // Even indices go on the upper row and odd ones on the lower row.
            val yOrigin = if (i % 2 == 0) yMargin + tvLetterWidthWithMargin
            else yMargin + 2f * tvLetterWidthWithMargin

            if (i % 2 != 0) k++
            b.root.y = yOrigin
            // Called on each pass; each call replaces the sweep listener, and since the lists are
            // shared it covers the tiles added later.
            clearLetter(letterObjects, letterBoxes)
            letterObjects.add(Letter(b.root, l.toString(), xOrigin, yOrigin, null,  false, false))

            // Every pass sets listeners again on all tiles created so far, so each tile ends with
            // the listener from the last pass.
            for (letter in letterObjects) {
                letter.view.setOnClickListener {
                    if (!letter.locked) {
                        counter = 0
                        viewBinding.sweepingWord.visibility = View.VISIBLE
                        // A tile counts as unplaced only when it sits exactly on its origin
                        // coordinates.
                        if (letter.view.x == letter.xOrigin && letter.view.y == letter.yOrigin) { //check if the letter is very place yet
                            // The first free box from the left receives the tile; if all boxes are
                            // busy the tile stays where it is.
                            for (lb in letterBoxes) {
                                if (lb.busy) {
                                    continue
                                } else {
                                    letter.letterBox = lb
                                    letter.busy = true
                                    AnimationManager.move(letter.view, lb.xOrigin, lb.yOrigin)
                                    lb.busy = true
                                    lb.letter = letter.letter
                                    playSound(soundLetterClick, 1F, checkSoundPool)
                                    break
                                }
                            }
                            checkResult()
                        } else {
                            // A placed tile frees its box and goes back to its origin.
                            letter.letterBox?.let { currentLetterBox ->
                                currentLetterBox.busy = false
                                currentLetterBox.letter = null
                                letter.letterBox = null
                                letter.busy = false
                            }
                            AnimationManager.move(letter.view, letter.xOrigin, letter.yOrigin)
                            checkInWordSweeping(letterBoxes)
                            playSound(soundLetterBack, .3F, checkSoundPool)
                        }
                    }
                }
            }
            viewBinding.layoutLetters.addView(b.root)
        }
    }

    /**
     * Appending a null String? adds the four characters of null, so n boxes with k empty give
     * length n + 3k, which equals the answer length only when every box is filled.
     */
    private fun checkResult() {
        var elements = ""
        for (lb in letterBoxes) {
            elements += lb.letter
        }

        if (elements == question.answer) {
            // Once the word is right, further taps before the next riddle post no second win.
            if (!isWinPosted) Handler().postDelayed({
                isPressedDialogHelp = false
                win(elements)
                viewBinding.sweepingWord.visibility = View.INVISIBLE //hide the clear button
            }, 300)
            isWinPosted = true
        } else if (elements.length == question.answer.length) {
            // The device vibrates at once and the wrong sound follows 150 ms later.
            Handler().postDelayed({
                playSound(R.raw.wrong, .5f, checkSoundPool)
            }, 150)
            errorWord()
        }
    }

    private fun initSounds() {

        // Up to 10 sounds can play at the same time.
        soundPool = SoundPool.Builder().setMaxStreams(10).build()
        soundPoolMap[soundLetterClick] = soundPool!!.load(this, R.raw.letter_click, 1)
        soundPoolMap[soundLetterBack] = soundPool!!.load(this, R.raw.letter_back, 2)
        soundPoolMap[soundWin] = soundPool!!.load(this, R.raw.win, 3)
        soundPoolMap[soundWrong] = soundPool!!.load(this, R.raw.wrong, 4)
        soundPoolMap[soundHelp] = soundPool!!.load(this, R.raw.help, 4)
        soundPoolMap[soundReward] = soundPool!!.load(this, R.raw.reward, 4)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pool is released and cleared so that later playSound calls do nothing.
        soundPool?.release()
        soundPool = null
    }

    private fun playSound(soundID: Int, volume: Float, disable: Boolean) {
        // When disable is true, or the id has no loaded sample, no sound plays.
        if (!disable)
            soundPoolMap[soundID]?.let { soundPool?.play(it, volume, volume, 1, 0, 1f) }
    }
}
