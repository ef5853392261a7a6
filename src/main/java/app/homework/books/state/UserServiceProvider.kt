/*
 * Looks up IUserService in ServiceRegistry; ChapterListViewModel's lazy userService uses it, so
 * the lookup happens only on first access.
 */
package app.homework.books.state

import app.service.registry.ServiceRegistry
import com.fenrozo.commonbusiness.service.account.IUserService

object UserServiceProvider : Function0<IUserService> {
    override fun invoke(): IUserService = ServiceRegistry.getService(
        IUserService::class.java
    )
}
