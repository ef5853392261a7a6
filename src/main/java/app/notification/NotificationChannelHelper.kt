package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import app.base.BaseApplication

class NotificationChannelHelper private constructor() : ContextWrapper(BaseApplication.instance) {
  val notificationManager = BaseApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  val channels = mutableMapOf<String, NotificationChannel>()

  companion object {
    // Built once when the companion is first touched, so BaseApplication.instance must already
    // work then.
    val instance = NotificationChannelHelper()
  }
}
