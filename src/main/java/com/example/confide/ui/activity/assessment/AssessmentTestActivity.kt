/*
 * Loads a question set for an id taken from the intent, flattens the returned map into a list
 * sorted by numeric key, and shows one question at a time with a progress bar. Picking an option
 * records it under the question's key and advances after half a second, while the previous and
 * next buttons move through the list by hand. On the last question the next button becomes a
 * submit action that, once every question has an answer, passes the chosen option keys in question
 * order to the confirmation screen. The option callback and the click handlers share currentPos,
 * currentAnswer and questionAnswer.
 */
package com.example.confide.ui.activity.assessment

import android.annotation.SuppressLint
import android.view.View
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.ActivityAssessmentTestBinding
import com.example.confide.ext.assessmentOptionAdapter
import com.pelsafen.api.QuestionBean
import com.pelsafen.api.QuestionOptions
import com.pelsafen.api.getQuestionList
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.extension.color
import com.pelsafen.extension.getIntentInt
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.uiTask

class AssessmentTestActivity : BaseTitleActivity<ActivityAssessmentTestBinding>() {

    /**
     * The int extra "ID" wins unless it is -1, which is read as absent; otherwise "idStr" is
     * parsed, and 0 is used if it is not a number.
     */
    private val id: Int by lazy {
        val intInt = getIntentInt("ID")
        if (intInt != -1) return@lazy intInt
        val intStr = getIntentString("idStr").toIntOrNull() ?: 0
        return@lazy intStr
    }
    /**
     * The first non-empty of "TITLe" and "nameStr" is used, and the empty string if neither is
     * set.
     */
    private val titleText: String by lazy {
        val string = getIntentString("TITLe")
        val string1 = getIntentString("nameStr")
        return@lazy if (string.isNotEmpty()) string else if (string1.isNotEmpty()) string1 else ""
    }

    override fun title(): String {
        return titleText
    }

    override fun getViewBinding(): ActivityAssessmentTestBinding {
        return ActivityAssessmentTestBinding.inflate(layoutInflater)
    }

    val questionList = mutableListOf<QuestionBean>()
    /**
     * Question key to chosen option; picking again overwrites the entry, so its size counts
     * distinct answered questions.
     */
    private val questionAnswer = HashMap<String, QuestionOptions>()
    var currentPos = 0
    var currentAnswer: QuestionOptions? = null
    /**
     * Holds the button's label from before the last question so it can be put back when moving
     * away.
     */
    private var nextText: CharSequence? = null

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun initView() {
        binding.apply {
            scopeNetLife {
                // Map keys are copied into the question and option objects so later steps can read
                // them without the map.
                getQuestionList(id).data?.forEach { (key, i) ->
                    val optionsList = mutableListOf<QuestionOptions>()
                    i.options.forEach { (s, b) ->
                        b.key = s
                        optionsList.add(b)
                    }
                    i.key = key
                    i.optionsList = optionsList
                    questionList.add(i)
                }
                // Keys are compared as numbers, so "1", "10", "2" sort as 1, 2, 10 rather than in
                // string order.
                if (questionList.size > 1) {
                    questionList.sortBy { bean -> bean.key.toInt() }
                }
                tvTotalQuestion.text = "/${questionList.size}题"
                seekBar.max = (questionList.size)
                setQuestData(questionList[currentPos])
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun setQuestData(questBean: QuestionBean) {
        binding.apply {
            // A pick is restored only if an option is already flagged checked; a null answer stops
            // the next button from advancing.
            currentAnswer = questBean.optionsList.firstOrNull { it.checked == true }
            tvPrevious.isSelected = currentPos != 0
            tvNext.isSelected = currentPos == questionList.size - 1
            if (currentPos == questionList.size - 1) {
                // The label is saved only on the first visit, so the submit text never overwrites
                // it.
                if (nextText == null) nextText = tvNext.text
                tvNext.text = "提交测试"
                tvNext.visibility = View.VISIBLE
            } else if (nextText != null) {
                tvNext.text = nextText
            }
            tvNext.setTextColor(
                if (currentPos == questionList.size - 1) {
                    color(R.color.white)
                } else color(R.color.color_999999)
            )
            tvQuestionTitle.text = questBean.toplr
            tvCurrentKey.text = questBean.key
            // Progress is 1-based: the third of ten questions shows 3 against a max of 10.
            seekBar.progress = (currentPos + 1)
            recyclerView.assessmentOptionAdapter() {
                currentAnswer = it
                questionAnswer[questBean.key] = it
                // Move on to the next question shortly after an option is picked
                uiTask(500L)
                {
                    // Auto-advance stops at the last question, so submitting always needs a tap.
                    if (currentPos < questionList.size - 1) {
                        if (currentAnswer != null) {
                            currentPos++
                            setQuestData(questionList[currentPos])
                        }
                    }
                }
            }.setModels(questBean.optionsList)
        }
    }

    override fun onClick() {
        binding.apply {
            tvPrevious.onClick {
                if (currentPos > 0) {
                    currentPos--
                    setQuestData(questionList[currentPos])
                }
            }
            tvNext.onClick {
                if (currentPos < questionList.size - 1) {
                    if (currentAnswer != null) {
                        currentPos++
                        setQuestData(questionList[currentPos])
                    }
                } else if (questionAnswer.size == questionList.size) {
                    // Each option's no is set to its question key, and sorting on it keeps
                    // question order; answers A for "2" and C for "1" give "C,A".
                    val answerString = mutableListOf<QuestionOptions>().apply {
                        questionAnswer.forEach { (s, questionOptions) ->
                            questionOptions.no = s
                            add(questionOptions)
                        }
                    }.sortedBy { questionOptions -> questionOptions.no.toInt() }.joinToString(",") { it.key }
                    start<AssessmentInfoConfirmActivity> {
                        putExtra("Answer", answerString)
                        putExtra("ID", id)
                        putExtra("TITLe", titleText)
                    }
                }
            }
        }
    }
}
