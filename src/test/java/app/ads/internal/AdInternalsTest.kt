/*
 * Robolectric tests of internal ad helpers: registry timing updates, protobuf parsing, callback
 * forwarding, parcel reading past unknown fields, and session construction from providers.
 */
package app.ads.internal

import android.os.Bundle
import android.os.Parcel
import com.google.android.gms.ads.internal.client.zze
import com.google.android.gms.ads.internal.client.zzu
import com.google.android.gms.internal.ads.zzcbs
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import query.ResultCallback
import result.QueryResult

@RunWith(RobolectricTestRunner::class)
class AdInternalsTest {

    @Test
    fun setLoadTimingUpdatesOnlyKnownKeys() {
        val registry = AdRegistry()
        val ad = zzu()
        registry.adsByKey.put("known", ad)

        // A request for a key not in adsByKey changes neither the stored ad nor currentRequest.
        registry.setLoadTiming(AdRequestRecord("unknown"), 99L, zze(), true)
        assertEquals(0L, ad.d)
        assertNull(ad.e)
        assertNull(registry.currentRequest)

        val request = AdRequestRecord("known")
        val error = zze()
        // With a known key, d and e of the stored ad take the passed 1234 and error, and the
        // request becomes current.
        registry.setLoadTiming(request, 1234L, error, true)
        assertEquals(1234L, ad.d)
        assertSame(error, ad.e)
        assertSame(request, registry.currentRequest)
    }

    @Test
    fun messageFlagsParsesAndRejectsTruncated() {
        // A complete two-byte message parses to a new instance, not the shared default.
        val parsed = MessageFlags.parseFrom(ByteString.copyFrom(byteArrayOf(0x08, 0x40)), null)
        assertNotSame(MessageFlags.getDefaultInstance(), parsed)
        assertThrows(InvalidProtocolBufferException::class.java) {
            // The same message cut after its first byte must be rejected.
            MessageFlags.parseFrom(ByteString.copyFrom(byteArrayOf(0x08)), null)
        }
    }

    @Test
    fun callbackBridgeForwards() {
        var success: QueryResult? = null
        var failure: String? = null
        val bridge = CallbackBridge(object : ResultCallback {
            override fun onSuccess(r: QueryResult) { success = r }
            override fun onFailure(errorMessage: String) { failure = errorMessage }
        })
        val bundle = Bundle()
        // The bridge packs the two strings and the bundle into one QueryResult and passes the
        // bundle by reference.
        bridge.onSuccess("query", "request", bundle)
        bridge.onFailure("no fill")

        val data = success!!.data
        assertEquals("query", data.first)
        assertEquals("request", data.second)
        assertSame(bundle, data.bundle)
        assertEquals("no fill", failure)
    }

    @Test
    fun parcelCreatorReadsFieldsAndSkipsOthers() {
        val p = Parcel.obtain()
        // An outer header, then a length placeholder that is patched once the body is written.
        p.writeInt(0xFFFF4F45L.toInt())
        val sizePos = p.dataPosition()
        p.writeInt(0)
        writeStringField(p, 1, "first")
        writeStringField(p, 2, "second")
        // This field's size is packed into the header itself, and the creator must skip it unread.
        p.writeInt((4 shl 16) or 3) // field 3, size 4
        p.writeInt(7)
        val end = p.dataPosition()
        p.setDataPosition(sizePos)
        // The length counts the bytes after the length int itself: with sizePos 4 and end 60 it is
        // 52.
        p.writeInt(end - sizePos - 4)
        p.setDataPosition(0)

        val out = CbsParcelCreator().createFromParcel(p) as zzcbs
        assertEquals("first", out.first)
        assertEquals("second", out.second)
        // Ending exactly at end shows that the unknown field was skipped by its size.
        assertEquals(end, p.dataPosition())
    }

    private fun writeStringField(p: Parcel, id: Int, value: String) {
        // The id goes in the low 16 bits, followed by a separate length int that is patched after
        // the string.
        p.writeInt(0xFFFF0000L.toInt() or id)
        val sizePos = p.dataPosition()
        p.writeInt(0)
        p.writeString(value)
        val end = p.dataPosition()
        p.setDataPosition(sizePos)
        p.writeInt(end - sizePos - 4)
        // Returns to end so that the next field is written after this one.
        p.setDataPosition(end)
    }

    @Test
    fun sessionFactoryBuildsSessionFromProviders() {
        val context = RuntimeEnvironment.getApplication()
        // Runs tasks inline on the calling thread.
        val executor = Executor { it.run() }
        val config = SessionConfig()
        val background = BackgroundConfig()
        val factory = SessionFactory(
            InstanceProvider { context }, InstanceProvider { executor },
            InstanceProvider { config }, InstanceProvider { background },
        )
        // Each provider's instance must reach the session unchanged.
        val session = factory.get() as Session
        assertSame(context, session.context)
        assertSame(executor, session.executor)
        assertSame(config, session.config)
        assertSame(background, session.background)
    }
}
