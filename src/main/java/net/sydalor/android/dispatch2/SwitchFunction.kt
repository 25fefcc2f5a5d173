/*
 * Runs one of 29 numbered operations, or a fallback, chosen by the fixed caseId and applied to the
 * single argument. The operations are unrelated: reading rows from androidx.sqlite statements into
 * a set of ints or into ErrorEntity lists, registering Koin definitions in a Module, declaring the
 * elements of a class serial descriptor, formatting map entries and weather stubs, wrapping
 * utility-map responses in Either, and thin calls on SupportSQLiteStatement. An instance keeps no
 * state besides caseId, so every call on it takes the same branch. Each branch casts the argument
 * to the type it expects, and a mismatched or null argument makes that cast throw before any work
 * is done.
 */
package net.sydalor.android.dispatch2

import android.net.Uri
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.hearst.android.hub.Either
import com.hearst.magnumapi.network.dewy.NewsAlertResponse
import com.hearst.magnumapi.network.mappers.HeaderMapper
import com.hearst.magnumapi.network.model.content.NewsAlert
import com.hearst.magnumapi.network.model.content.weather.DayPartsStub
import com.hearst.utilitymap.data.model.UtilityMapEligibilityResponse
import com.hearst.utilitymap.data.model.UtilityMapQueryHandlerResponse
import com.torneren.android.feature_author_details.data.AuthorDetailsMapper
import com.torneren.android.feature_author_details.data.AuthorRemoteDataSource
import com.torneren.android.feature_author_details.domain.AuthorRepository
import com.torneren.android.feature_author_details.domain.GetAuthorDetails
import com.torneren.android.feature_author_details.presentation.AuthorDetailViewModel
import com.torneren.android.feature_weather_alerts.data.WeatherAlertsMapper
import com.torneren.android.feature_weather_alerts.domain.GetWeatherAlerts
import com.torneren.android.feature_weather_alerts.presentation.AlertsViewModel
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.common.room.converters.PlatformConverter
import com.welredor.android.context.Platform
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.internal.errorreporting.db.model.HostApp
import com.welredor.android.internal.errorreporting.db.model.HostAppConverter
import com.pushly.android.wrappers.d_2
import com.pushly.android.wrappers.e_2
import java.util.Date
import net.sydalor.android.descriptors.DescriptorLambda
import net.sydalor.android.di3.DefinitionDispatcher4
import net.sydalor.android.jsonserializers.JsonSerializerLambda
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import net.sydalor.android.descriptors.defer
import org.koin.core.definition.Definition
import org.koin.core.module.Module

/**
 * Runs one of several unrelated single-argument functions, chosen by [caseId].
 */
class SwitchFunction(val caseId: Int) : Function1<Any?, Any?> {
    /**
     * Needed because the casts of DefinitionDispatcher4 to Definition<T> and of the argument to
     * Map.Entry<String, *> cannot be checked at runtime once generic types are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The value of the chosen branch is the result of invoke; the explicit returns in some
        // branches give the same result and only leave the when early.
        return when (caseId) {
            0 -> {
                // Case 0 collects column 0 of every row into a set, so duplicate values collapse
                // and a query with no rows yields an empty set.
                val stmt = p1 as SQLiteStatement
                buildSet {
                    // step() moves to the next row and returns false once the rows run out, which
                    // ends the loop.
                    while (stmt.step()) {
                        // The long is narrowed with toInt, which keeps only the low 32 bits, so
                        // 4294967297 would be stored as 1.
                        add(stmt.getLong(0).toInt())
                    }
                }
            }
            1 -> {
                val module = p1 as Module
                // factory makes a new instance on each request while single keeps one shared
                // instance, so only the repository is shared here; ids 18 to 22 pick which
                // DefinitionDispatcher4 definition backs each type.
                module.factory<AuthorDetailsMapper>(definition = DefinitionDispatcher4(18) as Definition<AuthorDetailsMapper>)
                module.factory<AuthorRemoteDataSource>(definition = DefinitionDispatcher4(19) as Definition<AuthorRemoteDataSource>)
                module.single<AuthorRepository>(definition = DefinitionDispatcher4(20) as Definition<AuthorRepository>)
                module.factory<GetAuthorDetails>(definition = DefinitionDispatcher4(21) as Definition<GetAuthorDetails>)
                module.factory<AuthorDetailViewModel>(definition = DefinitionDispatcher4(22) as Definition<AuthorDetailViewModel>)
                return Unit
            }
            2 -> {
                p1 as SQLiteConnection
                // Case 2 deletes every row of the errors table; a single step() runs the statement
                // because a DELETE returns no rows to walk.
                val stmt = p1.prepare("\n        DELETE FROM errors\n    ")
                try {
                    stmt.step()
                    Unit
                } finally {
                    // Closing in finally releases the statement even when step() throws.
                    stmt.close()
                }
            }
            3 -> {
                p1 as SQLiteConnection
                // Case 3 reads only rows whose isPublished column is 0 and builds one ErrorEntity
                // per row.
                val stmt = p1.prepare("\n        SELECT * FROM errors\n        WHERE isPublished = 0\n        ")
                try {
                    // Column positions are looked up by name once, before the loop, because SELECT
                    // * takes its order from the table; a missing column makes
                    // getColumnIndexOrThrow throw before any row is read.
                    val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "id")
                    val _cursorIndexOfPlatform = getColumnIndexOrThrow(stmt, "platform")
                    val _cursorIndexOfSdkVersion = getColumnIndexOrThrow(stmt, "sdkVersion")
                    val _cursorIndexOfQlRuntimeVersion = getColumnIndexOrThrow(stmt, "qlRuntimeVersion")
                    val _cursorIndexOfWelredorJavascriptVersion = getColumnIndexOrThrow(stmt,
                            "welredorJavascriptVersion")
                    val _cursorIndexOfTimeStamp = getColumnIndexOrThrow(stmt, "timeStamp")
                    val _cursorIndexOfUserId = getColumnIndexOrThrow(stmt, "userId")
                    val _cursorIndexOfErrorMessage = getColumnIndexOrThrow(stmt, "errorMessage")
                    val _cursorIndexOfStackTrace = getColumnIndexOrThrow(stmt, "stackTrace")
                    val _cursorIndexOfAdditionDetails = getColumnIndexOrThrow(stmt,
                            "additionDetails")
                    val _cursorIndexOfHostApp = getColumnIndexOrThrow(stmt, "hostApp")
                    val _cursorIndexOfDevice = getColumnIndexOrThrow(stmt, "device")
                    val _cursorIndexOfIsPublished = getColumnIndexOrThrow(stmt, "isPublished")
                    val _result: MutableList<ErrorEntity> = mutableListOf()
                    while (stmt.step()) {
                        val _item: ErrorEntity
                        val _tmpId: Long
                        // The id is read without a null check, and SQLite reads a NULL as 0
                        // through getLong.
                        _tmpId = stmt.getLong(_cursorIndexOfId)
                        val _tmpPlatform: Platform
                        val _tmp: String?
                        if (stmt.isNull(_cursorIndexOfPlatform)) {
                            _tmp = null
                        } else {
                            _tmp = stmt.getText(_cursorIndexOfPlatform)
                        }
                        // PlatformConverter gets null when the column is NULL, and its result is
                        // stored in a non-null Platform.
                        _tmpPlatform = PlatformConverter.toPlatform(_tmp)
                        val _tmpSdkVersion: String?
                        if (stmt.isNull(_cursorIndexOfSdkVersion)) {
                            _tmpSdkVersion = null
                        } else {
                            _tmpSdkVersion = stmt.getText(_cursorIndexOfSdkVersion)
                        }
                        val _tmpQlRuntimeVersion: String?
                        if (stmt.isNull(_cursorIndexOfQlRuntimeVersion)) {
                            _tmpQlRuntimeVersion = null
                        } else {
                            _tmpQlRuntimeVersion = stmt.getText(_cursorIndexOfQlRuntimeVersion)
                        }
                        val _tmpWelredorJavascriptVersion: String?
                        if (stmt.isNull(_cursorIndexOfWelredorJavascriptVersion)) {
                            _tmpWelredorJavascriptVersion = null
                        } else {
                            _tmpWelredorJavascriptVersion =
                                    stmt.getText(_cursorIndexOfWelredorJavascriptVersion)
                        }
                        val _tmpTimeStamp: Date
                        val _tmp_1: Long?
                        if (stmt.isNull(_cursorIndexOfTimeStamp)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = stmt.getLong(_cursorIndexOfTimeStamp)
                        }
                        // DateConverter gets null for a NULL timestamp, and its result must be a
                        // non-null Date to fit _tmpTimeStamp.
                        _tmpTimeStamp = DateConverter.fromTimestamp(_tmp_1)
                        val _tmpUserId: String?
                        if (stmt.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null
                        } else {
                            _tmpUserId = stmt.getText(_cursorIndexOfUserId)
                        }
                        val _tmpErrorMessage: String?
                        if (stmt.isNull(_cursorIndexOfErrorMessage)) {
                            _tmpErrorMessage = null
                        } else {
                            _tmpErrorMessage = stmt.getText(_cursorIndexOfErrorMessage)
                        }
                        val _tmpStackTrace: String?
                        if (stmt.isNull(_cursorIndexOfStackTrace)) {
                            _tmpStackTrace = null
                        } else {
                            _tmpStackTrace = stmt.getText(_cursorIndexOfStackTrace)
                        }
                        val _tmpAdditionDetails: String?
                        if (stmt.isNull(_cursorIndexOfAdditionDetails)) {
                            _tmpAdditionDetails = null
                        } else {
                            _tmpAdditionDetails = stmt.getText(_cursorIndexOfAdditionDetails)
                        }
                        val _tmpHostApp: HostApp?
                        val _tmp_2: String?
                        if (stmt.isNull(_cursorIndexOfHostApp)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = stmt.getText(_cursorIndexOfHostApp)
                        }
                        // Unlike platform and timestamp, the converted host app may stay null.
                        _tmpHostApp = HostAppConverter.toHostApp(_tmp_2)
                        val _tmpDevice: String?
                        if (stmt.isNull(_cursorIndexOfDevice)) {
                            _tmpDevice = null
                        } else {
                            _tmpDevice = stmt.getText(_cursorIndexOfDevice)
                        }
                        val _tmpIsPublished: Boolean
                        val _tmp_3: Int
                        // Any nonzero value counts as published: 1 gives true, 0 gives false, and
                        // a NULL, read as 0, also gives false.
                        _tmp_3 = stmt.getLong(_cursorIndexOfIsPublished).toInt()
                        _tmpIsPublished = _tmp_3 != 0
                        // Arguments are passed by position, so they must follow ErrorEntity's
                        // parameter order; most of them are String?, so a swapped pair would still
                        // compile and put values in the wrong fields.
                        _item =
                                ErrorEntity(_tmpId,_tmpPlatform,_tmpSdkVersion,_tmpQlRuntimeVersion,_tmpWelredorJavascriptVersion,_tmpTimeStamp,_tmpUserId,_tmpErrorMessage,_tmpStackTrace,_tmpAdditionDetails,_tmpHostApp,_tmpDevice,_tmpIsPublished)
                        _result.add(_item)
                    }
                    // Rows are kept in the order the query returns them, and with no ORDER BY that
                    // order is whatever SQLite gives; no matching rows yields an empty list.
                    _result
                } finally {
                    stmt.close()
                }
            }
            4 -> {
                p1 as SQLiteConnection
                // Case 4 decodes rows the same way as case 3, but from every row of errors,
                // published or not.
                val stmt = p1.prepare("\n        SELECT * FROM errors\n        ")
                try {
                    // These indexes come from this statement's own columns, not from case 3,
                    // because each prepared statement has its own column layout.
                    val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "id")
                    val _cursorIndexOfPlatform = getColumnIndexOrThrow(stmt, "platform")
                    val _cursorIndexOfSdkVersion = getColumnIndexOrThrow(stmt, "sdkVersion")
                    val _cursorIndexOfQlRuntimeVersion = getColumnIndexOrThrow(stmt, "qlRuntimeVersion")
                    val _cursorIndexOfWelredorJavascriptVersion = getColumnIndexOrThrow(stmt,
                            "welredorJavascriptVersion")
                    val _cursorIndexOfTimeStamp = getColumnIndexOrThrow(stmt, "timeStamp")
                    val _cursorIndexOfUserId = getColumnIndexOrThrow(stmt, "userId")
                    val _cursorIndexOfErrorMessage = getColumnIndexOrThrow(stmt, "errorMessage")
                    val _cursorIndexOfStackTrace = getColumnIndexOrThrow(stmt, "stackTrace")
                    val _cursorIndexOfAdditionDetails = getColumnIndexOrThrow(stmt, "additionDetails")
                    val _cursorIndexOfHostApp = getColumnIndexOrThrow(stmt, "hostApp")
                    val _cursorIndexOfDevice = getColumnIndexOrThrow(stmt, "device")
                    val _cursorIndexOfIsPublished = getColumnIndexOrThrow(stmt, "isPublished")
                    val _result: MutableList<ErrorEntity> = mutableListOf()
                    while (stmt.step()) {
                        val _item: ErrorEntity
                        val _tmpId: Long
                        _tmpId = stmt.getLong(_cursorIndexOfId)
                        val _tmpPlatform: Platform
                        val _tmp: String?
                        if (stmt.isNull(_cursorIndexOfPlatform)) {
                            _tmp = null
                        } else {
                            _tmp = stmt.getText(_cursorIndexOfPlatform)
                        }
                        _tmpPlatform = PlatformConverter.toPlatform(_tmp)
                        val _tmpSdkVersion: String?
                        if (stmt.isNull(_cursorIndexOfSdkVersion)) {
                            _tmpSdkVersion = null
                        } else {
                            _tmpSdkVersion = stmt.getText(_cursorIndexOfSdkVersion)
                        }
                        val _tmpQlRuntimeVersion: String?
                        if (stmt.isNull(_cursorIndexOfQlRuntimeVersion)) {
                            _tmpQlRuntimeVersion = null
                        } else {
                            _tmpQlRuntimeVersion = stmt.getText(_cursorIndexOfQlRuntimeVersion)
                        }
                        val _tmpWelredorJavascriptVersion: String?
                        if (stmt.isNull(_cursorIndexOfWelredorJavascriptVersion)) {
                            _tmpWelredorJavascriptVersion = null
                        } else {
                            _tmpWelredorJavascriptVersion = stmt.getText(_cursorIndexOfWelredorJavascriptVersion)
                        }
                        val _tmpTimeStamp: Date
                        val _tmp_1: Long?
                        if (stmt.isNull(_cursorIndexOfTimeStamp)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = stmt.getLong(_cursorIndexOfTimeStamp)
                        }
                        _tmpTimeStamp = DateConverter.fromTimestamp(_tmp_1)
                        val _tmpUserId: String?
                        if (stmt.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null
                        } else {
                            _tmpUserId = stmt.getText(_cursorIndexOfUserId)
                        }
                        val _tmpErrorMessage: String?
                        if (stmt.isNull(_cursorIndexOfErrorMessage)) {
                            _tmpErrorMessage = null
                        } else {
                            _tmpErrorMessage = stmt.getText(_cursorIndexOfErrorMessage)
                        }
                        val _tmpStackTrace: String?
                        if (stmt.isNull(_cursorIndexOfStackTrace)) {
                            _tmpStackTrace = null
                        } else {
                            _tmpStackTrace = stmt.getText(_cursorIndexOfStackTrace)
                        }
                        val _tmpAdditionDetails: String?
                        if (stmt.isNull(_cursorIndexOfAdditionDetails)) {
                            _tmpAdditionDetails = null
                        } else {
                            _tmpAdditionDetails = stmt.getText(_cursorIndexOfAdditionDetails)
                        }
                        val _tmpHostApp: HostApp?
                        val _tmp_2: String?
                        if (stmt.isNull(_cursorIndexOfHostApp)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = stmt.getText(_cursorIndexOfHostApp)
                        }
                        _tmpHostApp = HostAppConverter.toHostApp(_tmp_2)
                        val _tmpDevice: String?
                        if (stmt.isNull(_cursorIndexOfDevice)) {
                            _tmpDevice = null
                        } else {
                            _tmpDevice = stmt.getText(_cursorIndexOfDevice)
                        }

                        val _tmpIsPublished: Boolean
                        val _tmp_3: Int
                        // As in case 3, a nonzero value gives true and a NULL, read as 0, gives
                        // false.
                        _tmp_3 = stmt.getLong(_cursorIndexOfIsPublished).toInt()
                        _tmpIsPublished = _tmp_3 != 0
                        _item = ErrorEntity(_tmpId,_tmpPlatform,_tmpSdkVersion,_tmpQlRuntimeVersion,_tmpWelredorJavascriptVersion,_tmpTimeStamp,_tmpUserId,_tmpErrorMessage,_tmpStackTrace,_tmpAdditionDetails,_tmpHostApp,_tmpDevice,_tmpIsPublished)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // The finally closes the statement even when a converter or column lookup
                    // throws, and the list is returned only when nothing failed.
                    stmt.close()
                }
            }
            5 -> com.pushly.android.util.b_2.a(p1 as JsonBuilder)
            6 -> {
                val descriptor = p1 as ClassSerialDescriptorBuilder
                // Elements get indexes in the order they are added, so JsonPrimitive is 0 through
                // JsonArray at 4, and reordering these lines changes those indexes.
                descriptor.element("JsonPrimitive", defer(DescriptorLambda(28)))
                descriptor.element("JsonNull", defer(DescriptorLambda(29)))
                descriptor.element("JsonLiteral", defer(JsonSerializerLambda(0)))
                descriptor.element("JsonObject", defer(JsonSerializerLambda(1)))
                descriptor.element("JsonArray", defer(JsonSerializerLambda(2)))
                Unit
            }
            7 -> {
                // The key must be a String and the value a JsonElement, or the casts below throw.
                val (k, v) = p1 as Map.Entry<*, *>
                // Produces "key":value, with the key quoted and escaped by JsonPrimitive and the
                // value written by its toString. For example, ("a", JsonPrimitive(1)) gives "a":1.
                StringBuilder()
                        .apply {
                            append(JsonPrimitive(k as String))
                        }
                        .append(':')
                        .append(v as JsonElement)
                        .toString()
            }
            8 -> {
                // Values that are object arrays are printed by contentToString, so ("ids",
                // arrayOf(1, 2)) gives "ids : [1, 2]"; a primitive array such as IntArray is not
                // an Array<*> and falls back to its toString, and a null value prints as null.
                val (k, v) = p1 as Map.Entry<String, *>
                "$k : ${(v as? Array<*>)?.contentToString() ?: v}"
            }
            // Cases 9 and 10 hand the response or alert to HeaderMapper and return whatever it
            // produces.
            9 -> HeaderMapper.mapNewsAlertResponse(p1 as NewsAlertResponse)
            10 -> HeaderMapper.mapNewsAlert(p1 as NewsAlert)
            11 -> {
                val module = p1 as Module
                // Same pattern as case 1, with ids 23 to 25, and all three types are registered as
                // factories, so no instance is shared.
                module.factory<WeatherAlertsMapper>(definition = DefinitionDispatcher4(23) as Definition<WeatherAlertsMapper>)
                module.factory<GetWeatherAlerts>(definition = DefinitionDispatcher4(24) as Definition<GetWeatherAlerts>)
                module.factory<AlertsViewModel>(definition = DefinitionDispatcher4(25) as Definition<AlertsViewModel>)
                return Unit
            }
            12 -> com.pushly.android.webview.b_2.a(p1 as JsonBuilder)
            13 -> {
                val uer = p1 as UtilityMapEligibilityResponse
                // data is checked first so each failure gets its own message: a response with data
                // but no eligible value takes the second branch and mentions "eligible".
                if (uer.data == null) {
                    Either.Left(IllegalStateException("Tried to get Vicini data, but response has null \"data\""))
                } else if (uer.data?.eligible == null) {
                    Either.Left(IllegalStateException("Tried to get Vicini data, but response has null \"eligible\""))
                } else {
                    // The safe call is repeated because data is read again here rather than
                    // smart-cast, and by this branch both checks have found it non-null.
                    Either.Right(uer.data?.eligible)
                }
            }
            14 -> {
                val uer = p1 as UtilityMapQueryHandlerResponse
                // A non-null data is wrapped in Right as is; a null data gives Left with the same
                // message as case 13's first check.
                uer.data?.let { Either.Right(it) }
                    ?: Either.Left(IllegalStateException("Tried to get Vicini data, but response has null \"data\""))
            }
            // Splits lazily into pieces of at most 4000 characters, so a 9000-character string
            // gives pieces of 4000, 4000 and 1000.
            15 -> (p1 as String).chunkedSequence(4000)
            16 -> e_2.a(p1 as d_2)
            // Uri.parse does not validate the string; a malformed one still gives a Uri and does
            // not throw here.
            17 -> Uri.parse(p1 as String)
            // Cases 18 and 19 return a fresh iterator over the given sequence or iterable; for a
            // sequence that can be iterated only once, a second call fails.
            18 -> (p1 as Sequence<*>).iterator()
            19 -> (p1 as Iterable<*>).iterator()
            // Case 20 returns its argument unchanged, including null.
            20 -> p1
            // Drops the index and returns only the value, which may be null.
            21 -> (p1 as IndexedValue<*>).value
            // Gives true only for a null argument and false for anything else.
            22 -> p1 == null
            23 -> {
                // The database is only cast, which throws for a wrong type or a null argument, and
                // is otherwise unused; the case always returns null.
                p1 as SupportSQLiteDatabase
                null
            }
            24 -> {
                val statement = p1 as SupportSQLiteStatement
                // simpleQueryForLong reads column 0 of the first row and throws when the query
                // returns no rows.
                return statement.simpleQueryForLong()
            }
            25 -> {
                val statement = p1 as SupportSQLiteStatement
                // Same as case 24 but reads the first column as a string, which may be null.
                return statement.simpleQueryForString()
            }
            26 -> {
                val statement = p1 as SupportSQLiteStatement
                // Returns the number of rows the UPDATE or DELETE changed, for example 0 when no
                // row matched.
                return statement.executeUpdateDelete()
            }
            27 -> {
                val statement = p1 as SupportSQLiteStatement
                // Returns the row id of the inserted row, or -1 when the insert did not happen.
                return statement.executeInsert()
            }
            28 -> {
                val statement = p1 as SupportSQLiteStatement
                // execute returns nothing, so this case yields Unit.
                statement.execute()
            }
            else -> {
                // Any caseId not listed above lands here, and a null stub is allowed: it prints
                // "null: null", while a stub with time "Morning" and status "Sunny" gives
                // "Morning: Sunny".
                val stub = p1 as DayPartsStub?
                "${stub?.time}: ${stub?.status}"
            }
        }
    }
}
