/*
 * Supplies the repository as a plain function value: each invoke returns
 * MakeRemoteRepository.getInstance().
 */
package com.lanrotro.makemodule.core.gif

import com.lanrotro.makemodule.core.model.MakeRemoteRepository

internal object RepositoryProvider : () -> MakeRemoteRepository  {
    override operator fun invoke(): MakeRemoteRepository = MakeRemoteRepository.getInstance()
}
