/*
 * Feeds hand-written JSON:API documents to JSONApiConverter, built with the resource classes it
 * should map, and checks the objects fromJson returns. The documents give data either as an array
 * or as a single object, with related resources under included, linked by type and id through
 * relationships. The cases cover dropping resources whose type has no registered class, resolving
 * to-many and to-one relationships, reading meta, refusing a class with no type, and sharing one
 * object when two resources point to the same included entry.
 */
package ru.jaltanor.mobile.api.oapi.jsonapi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource
import ru.jaltanor.mobile.api.response.pojo.CommonGift
import ru.jaltanor.mobile.api.response.pojo.GiftOffer
import ru.jaltanor.mobile.api.response.pojo.MeetingUser
import ru.jaltanor.mobile.api.response.pojo.Photo

@RunWith(RobolectricTestRunner::class)
class JSONApiConverterTest {

    // The meeting feed's document (mobileMeeting.getUsers?include=photos): users with their photos
    // as relationships, resolved from "included", and the feed's meta.
    @Test
    fun meetingUsersComeWithTheirIncludedPhotos() {
        // The included photos come in the reverse order of the relationship, so expecting 70 then
        // 71 shows the list follows the relationship, not included.
        val json = """
            {"data": [
              {"type": "meeting-user", "id": "7", "attributes": {"name": "Anna", "age": 25},
               "relationships": {"photos": {"data": [{"type": "meeting-photo", "id": "70"}, {"type": "meeting-photo", "id": "71"}]}}},
              {"type": "advert-unit", "id": "1", "attributes": {}}
             ],
             "included": [
              {"type": "meeting-photo", "id": "71", "attributes": {"url_360x640": "http://localhost/71.jpg"}},
              {"type": "meeting-photo", "id": "70", "attributes": {"url_360x640": "http://localhost/70.jpg"}}
             ],
             "meta": {"photo_moderation_status": 1}}
        """.trimIndent()

        // Only MeetingUser and Photo are registered, so the advert-unit entry has no class to map
        // to.
        val result = JSONApiConverter(MeetingUser::class.java, Photo::class.java).fromJson(json)

        // the advert unit's type was not asked for, so only the user is there
        assertEquals(1, result.data.size)
        val user = result.data[0] as MeetingUser
        assertEquals("7", user.id)
        assertEquals("Anna", user.name)
        assertEquals(25, user.age)
        assertEquals(listOf("70", "71"), user.photos.map { it.id })
        // Index 1 is photo 71, whose URL comes from the first entry of included.
        assertEquals("http://localhost/71.jpg", user.photos[1].url_360x640)
        assertEquals(1, result.meta.getInt("photo_moderation_status"))
    }

    // A single resource as "data": an offer with its gift (mobileMeeting.getGiftOffers).
    @Test
    fun singleResourceAndSharedRelationship() {
        val json = """
            {"data": {"type": "meeting-gift-offer", "id": "3", "attributes": {"price": 15},
                      "relationships": {"gift": {"data": {"type": "common-gift", "id": "9"}}}},
             "included": [{"type": "common-gift", "id": "9", "attributes": {"name": "Rose"}}]}
        """.trimIndent()

        val converter = JSONApiConverter(GiftOffer::class.java, CommonGift::class.java)
        // single() throws unless exactly one item comes back, so an object-valued data field must
        // still yield a one-element list.
        val offer = converter.fromJson(json).data.single() as GiftOffer

        // The JSON price 15 is read as a double; a delta of 0.0 asks for an exact match.
        assertEquals(15.0, offer.price, 0.0)
        assertEquals("Rose", offer.gift.name)
        assertEquals("9", offer.gift.id)
    }

    /**
     * An empty Resource subclass with no type of its own; building a converter with it must throw.
     */
    class Untyped : Resource()

    @Test(expected = IllegalArgumentException::class)
    fun classWithoutTypeIsRefused() {
        JSONApiConverter(Untyped::class.java)
    }

    @Test
    fun giftNamedTwiceIsOneObject() {
        val json = """
            {"data": [{"type": "meeting-gift-offer", "id": "1", "relationships": {"gift": {"data": {"type": "common-gift", "id": "5"}}}},
                      {"type": "meeting-gift-offer", "id": "2", "relationships": {"gift": {"data": {"type": "common-gift", "id": "5"}}}}],
             "included": [{"type": "common-gift", "id": "5", "attributes": {"name": "Bear"}}]}
        """.trimIndent()
        val data = JSONApiConverter(GiftOffer::class.java, CommonGift::class.java).fromJson(json).data
        // assertSame checks identity: both offers must hold the very same CommonGift instance for
        // common-gift 5, not two equal copies.
        assertSame((data[0] as GiftOffer).gift, (data[1] as GiftOffer).gift)
    }
}
