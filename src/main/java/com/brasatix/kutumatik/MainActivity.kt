/*
 * Shows the quiz screen at once and warms the question list on a background task while a progress
 * dialog is up. Once loading ends, it reopens the page stored under PrefKey.SON_SAYFA. The
 * controller is created with the activity and builds its layout lazily, so the layout it returns
 * in onCreate is the same one that onPostExecute hands back to showQuestion.
 */
package com.brasatix.kutumatik

import android.app.ProgressDialog
import android.os.AsyncTask
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brasatix.kutumatik.exercises.GeneratorViewFactory
import com.brasatix.kutumatik.keypad.PrefKey

class MainActivity : AppCompatActivity() {
  private val controller = QuizController(this)

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    setContentView(controller.getLayout())
    LoadTask(this, controller).execute()
  }

  class LoadTask(private val activity: MainActivity, private val controller: QuizController) : AsyncTask<Unit, Unit, Unit>() {
    /**
     * The dialog appears when the task is constructed on the main thread in onCreate, before
     * execute is called.
     */
    private val progressDialog = ProgressDialog.show(activity, "Sorular Yükleniyor", "")


    /**
     * Runs on the main thread after doInBackground returns, which is why dismissing the dialog and
     * showing a question happen here.
     */
    override fun onPostExecute(result: Unit?) {
      super.onPostExecute(result)
      progressDialog.dismiss()
      val contentResolver = activity.contentResolver
      // showQuestion stores the index under this key every time, so a new launch resumes at the
      // last question shown.
      val page = PrefKey.SON_SAYFA.getInt(activity, contentResolver = contentResolver)
      controller.showQuestion(activity, page, controller.getLayout())
    }

    override fun doInBackground(vararg params: Unit?) {
      loadQuestions(*params)
    }

    protected fun loadQuestions(vararg params: Unit?) {
      // Accessing the items makes them load off the main thread
      val items = GeneratorViewFactory.items
      val first = items[0]
    }
  }
}
