/*
 * Holds the relative path for the feedback submission POST request.
 */
package com.lanrotro.mymodule.core.feedback

object FeedbackAPI {

    const val FEEDBACK = "/?s=V1.Feedback.AddFeedback"//用户意见反馈

}
