/*
 * Implements the error-reporting DAO over a Room database, working on ErrorEntity rows in the
 * "errors" table. Each suspending method hands a query block to DBUtil.performSuspending, passing
 * read-only and transaction flags, and returns the result through its continuation. The two list
 * methods instead return Flows that Room re-runs whenever the "errors" table changes. Culling runs
 * as one transaction whose callable is handed this DAO, and a static bridge exposes the base
 * class's own cullAndAttemptToReportError.
 */
package com.welredor.android.internal.errorreporting.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.welredor.android.internal.errorreporting.db.model.ErrorEntity;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import net.sydalor.android.callbacks2.RowAdapter;
import net.sydalor.android.callbacks2.SwitchedLambda;
import net.sydalor.android.dispatch2.SwitchFunction;
import net.sydalor.android.queries.DateQueryLambda;
import net.sydalor.android.strings.StringBuilderFactory;
import net.sydalor.android.transactions.CullTransactionCallable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ErrorDao_Impl extends ErrorDao {
  // The Room database that every query, Flow and transaction in this DAO runs against.
  public final RoomDatabase __db;

  public final RowAdapter __insertionAdapterOfErrorEntity;

  public ErrorDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfErrorEntity = new RowAdapter(2);
  }

  // Lets the transaction block reach the base implementation.
  public static Object superCullAndAttemptToReportError(ErrorDao_Impl impl, ErrorEntity error,
      Date validAfter, int size, Continuation $completion) {
    // Code outside this class cannot call super directly, so it reaches the overridden base
    // version through the private bridge below.
    return impl.super$cullAndAttemptToReportError(error, validAfter, size, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object reportError(final ErrorEntity error,
      final Continuation<? super Long> $completion) {
    // Runs as a write (read-only false) inside a transaction, and the Long result comes back
    // through $completion.
    return DBUtil.performSuspending(__db, false, true, new SwitchedLambda(13, this, error), $completion);
  }

  @Override
  public Flow<List<ErrorEntity>> allErrors() {
    // Watches the "errors" table, so Room re-runs the block and emits a fresh list whenever that
    // table changes.
    return FlowUtil.createFlow(__db, true, new String[] {"errors"}, new SwitchFunction(4));
  }

  @Override
  public Flow<List<ErrorEntity>> unpublishedErrors() {
    // Same table watch as allErrors; only the query block differs.
    return FlowUtil.createFlow(__db, true, new String[] {"errors"}, new SwitchFunction(3));
  }

  @Override
  public Object cullAndAttemptToReportError(final ErrorEntity error, final Date validAfter,
      final int size, final Continuation<? super Long> $completion) {
    // The whole cull runs in one transaction; the callable receives size, this DAO, the error and
    // validAfter so its work happens inside it.
    return DBUtil.performInTransactionSuspending(__db,
        new CullTransactionCallable(size, 1, this, error, validAfter), $completion);
  }

  @Override
  public Object countErrors(final Date validAfter, final Continuation<? super Integer> $completion) {
    // This is the only read-only call here, and it runs without a transaction wrapper.
    return DBUtil.performSuspending(__db, true, false, new DateQueryLambda(0, validAfter), $completion);
  }

  @Override
  public Object deleteAllErrors(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, new SwitchFunction(2), $completion);
  }

  @Override
  public Object dropErrors(final Date validAfter, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, new DateQueryLambda(1, validAfter), $completion);
  }

  @Override
  public Object setPublished(final long[] ids, final Continuation<? super Unit> $completion) {
    // The SQL is built per call because the IN list length depends on ids: for ids {7, 12},
    // appendPlaceholders adds "?,?", giving WHERE id IN (?,?), and an empty array leaves IN ().
    final StringBuilder _stringBuilder = StringBuilderFactory.newBuilder("\n        UPDATE errors SET isPublished = 1\n        WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.length);
    final String _sql = _stringBuilder.append(")").append("\n").append("        ").toString();
    // The finished SQL and the ids go together into a write transaction.
    return DBUtil.performSuspending(__db, false, true, new SwitchedLambda(14, _sql, ids), $completion);
  }

  // A private bridge to the base class's cullAndAttemptToReportError, called only by the static
  // helper above.
  private Object super$cullAndAttemptToReportError(ErrorEntity error, Date validAfter, int size,
      Continuation $completion) {
    return super.cullAndAttemptToReportError(error, validAfter, size, $completion);
  }
}
