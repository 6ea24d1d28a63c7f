/*
 * Returns one of five objects selected by caseIndex from a dependency stored as Any. Cases 0 to 3
 * cast it to an InstanceProvider and yield the contact DAO, a BrareNiaResources, a
 * BalanceAlertHolder or a Retrofit-made RpcClient. Every other index does not touch the dependency
 * and returns a new ModelMapper.
 */
package app.di4

import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider
import io.noone.androidwallet.data.database.AppDatabase
import app.brarenia.BrareNiaResources
import resources.ResourcesRepository
import app.api3.SessionRepository
import app.domain.interactors.BalanceAlertHolder
import retrofit2.Retrofit as RetrofitClient
import app.rpc.RpcClient
import app.mapping.ModelMapper
import app.di2.ValidationUtils

public open class ContactDaoFactory(
    private val `provider`: Any,
    private val caseIndex: Int,
) : InstanceFactory<Any> {
    public override fun `get`(): Any = when (caseIndex) {
        0 -> {
            val instance = (`provider` as InstanceProvider<*>).`get`() as AppDatabase
            val providesInstance = instance.contactDao()
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        1 -> {
            val resourcesRepository = (`provider` as InstanceProvider<*>).`get`() as ResourcesRepository
            BrareNiaResources(resourcesRepository)
        }

        2 -> {
            val instance = (`provider` as InstanceProvider<*>).`get`() as SessionRepository
            BalanceAlertHolder(instance)
        }

        3 -> {
            val instance = (`provider` as InstanceProvider<*>).`get`() as RetrofitClient
            // Retrofit.create yields an RpcClient implementation, which passes through
            // ValidationUtils.checkNonNullProvides like the DAO in case 0.
            val providesInstance = instance.create(RpcClient::class.java)
            ValidationUtils.checkNonNullProvides(providesInstance)
            providesInstance
        }

        else -> ModelMapper()}
    ;

    /**
     * The module argument is not kept and the index passes through unchanged, so 4 or any unlisted
     * value yields a ModelMapper.
     */
    public constructor(module: Any?, provider: InstanceProvider<*>, caseIndex: Int) : this(provider, caseIndex)
}
