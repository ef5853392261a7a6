/*
 * Fetches the user service from ServiceRegistry on each call, serving as the initializer for
 * ExerciseViewModel's lazy user service.
 */
package app.chapter.page

import com.fenrozo.commonbusiness.service.account.IUserService
import app.service.registry.ServiceRegistry

object UserServiceProvider : (() -> IUserService) {

    override fun invoke(): IUserService {
        return ServiceRegistry.getService(IUserService::class.java)
    }
}
