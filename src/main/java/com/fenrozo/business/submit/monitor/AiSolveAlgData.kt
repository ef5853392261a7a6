/*
 * Client-side algorithm log record for an AI solve, with device and user ids, fixed event tags,
 * input and solve response.
 */
package com.fenrozo.business.submit.monitor

import app.log.send.AppLogConfig
import com.welsato.h.formula_handler.proto.`PB_Formula$FormulaSolveResp`

data class AiSolveAlgData(
    val did: String? = AppLogConfig.getDeviceId(),
    val uid: String? = AppLogConfig.getUserId(),
    val action_type: String? = "em_ai_solve",
    val event: String? = "algorithm_client",
    val input: AiSolveAlgInput?,
    val output: `PB_Formula$FormulaSolveResp`?
)
